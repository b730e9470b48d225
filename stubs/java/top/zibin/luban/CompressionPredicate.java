// Stand-in for the Luban image compressor's filter, written from the app's calls: says whether the
// image at a path is compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
