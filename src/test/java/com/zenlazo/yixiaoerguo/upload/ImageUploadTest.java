/*
 * Checks that an image upload whose temporary file exists but which has no storage credential
 * fails at once, inside the upload call. The latest toast names the missing credential, the end
 * callback has already run, and the success callback never got a URL.
 */
package com.zenlazo.yixiaoerguo.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlazo.yixiaoerguo.upload.model.UploadView;
import com.zenlazo.yixiaoerguo.upload.oss.OssImageUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** An image upload without the storage credential ends at once, with no address, and says why. */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {

    @Test
    public void uploadWithoutCredentialEndsAndSaysWhy() throws Exception {
        // Gathers every URL the success callback hands over; for this case it must stay empty.
        List<String> urls = new ArrayList<>();
        // A count of one lets the test see, right after upload returns and without waiting,
        // whether the end callback ran.
        CountDownLatch ended = new CountDownLatch(1);
        UploadView data = new UploadView();
        File image = File.createTempFile("photo", ".jpg");
        data.setFile(image);
        data.setLocalFilePath(image.getPath());
        new OssImageUploader().upload(data, url -> { urls.add(url); return null; }, () -> { ended.countDown(); return null; });
        assertEquals("fileSts == null", ShadowToast.getTextOfLatestToast());
        // A count of 0 just after upload returns shows the end callback ran inside the call, not
        // later on another thread.
        assertEquals(0, ended.getCount());
        assertTrue(urls.isEmpty());
    }
}
