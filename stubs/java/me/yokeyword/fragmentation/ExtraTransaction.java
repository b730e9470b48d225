// Stand-in for Fragmentation's ExtraTransaction, written from the app's calls: the app only hands it
// on, so it carries nothing.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
}
