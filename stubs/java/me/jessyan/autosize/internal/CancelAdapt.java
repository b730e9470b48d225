// Stand-in for AndroidAutoSize's CancelAdapt, written from the app's calls: the marker by which a
// screen opts out of density adaptation. This program adapts no screen, so it changes nothing.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
