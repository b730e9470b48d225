/*
 * Holds the segment entries read from a playlist file and hands them out in file order through a
 * cursor.
 */
package com.tortavo.androiddownloadsdk.download;

import com.tortavo.androiddownloadsdk.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class M3u8List {

    private List<String> tsList = new ArrayList<>();
    private int index = 0;

    /**
     * Returns null once every entry has been handed out; the cursor never rewinds.
     */
    public String getNextTs() {
        if (index>=tsList.size()){
            return null;
        }
        String ts = tsList.get(index);
        index = index+1;
        return ts;
    }

    public void parseData(String file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(file));
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                // 非 # 开头的行为片段地址
                if (!line.startsWith("#")) {
                    tsList.add(line);
                }
            }
        }catch (Exception e){
            // On a read failure the trace is printed and the list keeps the lines added before it.
            e.printStackTrace();
        }finally {
            if (fis !=null) FileUtils.close(fis);
        }
    }
}
