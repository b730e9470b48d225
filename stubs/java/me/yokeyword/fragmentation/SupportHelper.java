// Stand-in for Fragmentation's SupportHelper, written from the app's calls: finds the app's support
// fragments in a fragment manager, and (for the delegates) adds, shows, hides and stacks them, each
// under its class name as tag and with the id of the container it went into.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportHelper {

    /** The added fragment of that class, looked up by the tag it was added under. */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment == null) {
            for (Fragment f : fragmentManager.getFragments()) {
                if (fragmentClass.isInstance(f)) {
                    fragment = f;
                }
            }
        }
        return (T) fragment;
    }

    /** The last added support fragment: the top of the stack. */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** The top support fragment that the user sees. */
    static ISupportFragment getActiveFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    static final String ARG_CONTAINER = "fragmentation_arg_container";
    static final String ARG_RESULT_RECORD = "fragment_arg_result_record";

    private static Bundle args(Fragment fragment) {
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        return fragment.getArguments();
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment fragment = (Fragment) to;
        args(fragment).putInt(ARG_CONTAINER, containerId);
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            args(fragment).putInt(ARG_CONTAINER, containerId);
            ft.add(containerId, fragment, tos[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides the given one, or with none given every other one. */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == null || show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide == null) {
            for (Fragment f : fm.getFragments()) {
                if (f != show) {
                    ft.hide(f);
                }
            }
        } else {
            ft.hide((Fragment) hide);
        }
        ft.commitAllowingStateLoss();
    }

    /** Puts a fragment over the top one in the top one's container, on the back stack. */
    static void start(FragmentManager fm, ISupportFragment to, int launchMode, int requestCode) {
        ISupportFragment top = getTopFragment(fm);
        Fragment fragment = (Fragment) to;
        String tag = to.getClass().getName();
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            top.onNewBundle(newBundle(to));
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment existing = findFragment(fm, to.getClass());
            if (existing != null) {
                fm.popBackStackImmediate(tag, 0);
                existing.onNewBundle(newBundle(to));
                return;
            }
        }
        int containerId = top == null ? 0 : args((Fragment) top).getInt(ARG_CONTAINER);
        args(fragment).putInt(ARG_CONTAINER, containerId);
        if (requestCode >= 0 && top != null) {
            Bundle record = new Bundle();
            record.putInt("requestCode", requestCode);
            record.putString("fromTag", ((Fragment) top).getTag());
            args(fragment).putBundle(ARG_RESULT_RECORD, record);
        }
        FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment, tag);
        if (top != null) {
            ft.hide((Fragment) top);
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    private static Bundle newBundle(ISupportFragment to) {
        Bundle newBundle = to.getSupportDelegate().getNewBundle();
        return newBundle != null ? newBundle : ((Fragment) to).getArguments();
    }
}
