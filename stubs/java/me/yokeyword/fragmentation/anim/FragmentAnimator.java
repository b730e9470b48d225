// Stand-in for Fragmentation's FragmentAnimator, written from the app's calls: the transition
// animations of fragments; this one is "no animation".
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
