// Stand-in for RxLifecycle 2's RxFragment, written from the app's calls: the served 2.x builds on
// the old support library, this build on androidx. The app only extends it as its fragment base
// and binds nothing to the lifecycle, so it is a plain androidx Fragment.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public class RxFragment extends Fragment {
}
