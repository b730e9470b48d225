package com.zenlazo.yixiaoerguo.cache.disk;

import android.text.TextUtils;

import com.zenlazo.yixiaoerguo.lib.cache.KeyUtils;

/**
 * Name generator for cache files to save in disk cache. Generates names with use
 * {@link #generate(java.lang.String) generate(url)}: the hashed key plus the original
 * extension, if there is one.
 */
public class HashFileNameGenerator implements KeyGenerator {

    private static final int minExtensionLength = 4;

    /**
     * @param imageUri Original URL
     * @return Extension of the URL if it has one, otherwise an empty string.
     */
    private String extractExtension(String imageUri) {
        int dotPos = imageUri.lastIndexOf('.');
        int slashPos = imageUri.lastIndexOf('/');
        String extension;
        // Counts only a dot after the last slash with at most minExtensionLength characters after
        // it: "a/b.jpeg" gives 3 + 6 > 8, keeping "jpeg"; "a/b.jpegx" gives 9 > 9, false.
        if (dotPos != -1 && dotPos > slashPos && dotPos + 2 + minExtensionLength > imageUri.length()) {
            // We have name with possible extension
            extension = imageUri.substring(dotPos + 1, imageUri.length());
        } else {
            // We have name without extension
            extension = "";
        }
        return extension;
    }

    /**
     * @param imageUri Original URL
     * @return Hashed file name, with the extension appended when there is one.
     */
    @Override
    public String generate(String imageUri) {
        // Read before imageUri is replaced by its hash; an empty extension, as from a trailing
        // dot, adds no dot.
        String extension = extractExtension(imageUri);
        imageUri = KeyUtils.hash(imageUri);
        return TextUtils.isEmpty(extension) ? imageUri : imageUri + "." + extension;
    }
}
