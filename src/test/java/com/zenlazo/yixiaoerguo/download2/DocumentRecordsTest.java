/*
 * Checks TaskDao's records of downloaded documents for the user saved under "userId". insertTask
 * returns non-null for a new row and null when the same document id is inserted again or the URL
 * is empty. replaceTask then changes the name, URL, path and date of the existing row. getAllTasks
 * must return one row with the replaced values and the userId saved before the dao was made.
 */
package com.zenlazo.yixiaoerguo.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Downloaded documents are recorded for the signed-in user, one row per file. */
@RunWith(RobolectricTestRunner.class)
public class DocumentRecordsTest {

    @Test
    public void recordsAreKeptAndReplacedByDocument() {
        SpUtils.put(ScApplication.getAppContext(), "userId", "u1");
        // The userId is saved first because rows carry it, as the check for u1 below shows.
        TaskDao dao = new TaskDao();
        assertNotNull(dao.insertTask("d1", "讲义.pdf", "2030-01-01", "https://cdn.example/a.pdf", "/files/a.pdf"));
        // The same file twice is one row; a record without its address is not kept.
        assertNull(dao.insertTask("d1", "讲义.pdf", "2030-01-01", "https://cdn.example/a.pdf", "/files/a.pdf"));
        assertNull(dao.insertTask("d2", "x", "2030-01-01", "", "/files/x.pdf"));
        // replaceTask takes its arguments in a different order from insertTask: name, URL, path,
        // then date.
        dao.replaceTask("d1", "讲义2.pdf", "https://cdn.example/b.pdf", "/files/b.pdf", "2031-01-01");

        List<DownloadTask> tasks = dao.getAllTasks();
        // One row shows that the rejected inserts added nothing and that replaceTask updated the
        // row instead of adding one.
        assertEquals(1, tasks.size());
        assertEquals("讲义2.pdf", tasks.get(0).getName());
        assertEquals("u1", tasks.get(0).getUserId());
        assertEquals("/files/b.pdf", tasks.get(0).getPath());
    }
}
