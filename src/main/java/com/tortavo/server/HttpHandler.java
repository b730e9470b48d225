/*
 * Answers one accepted socket. HeaderUtils parses the request head, and a GET request goes through
 * a download step; any other method, or an unreadable method, gets a 404. For GET, the callback
 * gives a remote URL for the path, both resolved paths are checked against the web root, and
 * FileDown.downLoad runs. When it finishes, the file under the web root is sent back as an
 * HTTP/1.0 200 response whose body passes through onBytesHook. onHttpHandler must be set before
 * run, because the GET path calls it without a null check.
 */
package com.tortavo.server;

import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.server.utils.FileUtils;
import com.tortavo.server.utils.HeaderUtils;
import com.tortavo.server.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Locale;

public class HttpHandler implements Runnable {

    private final Socket accept;
    private HeaderUtils headerUtils;

    private OnHttpHandler onHttpHandler;

    public HttpHandler(Socket accept) {
        this.accept = accept;
    }

    @Override
    public void run() {
        if (accept == null) {
            return;
        }
        try {
            headerUtils = new HeaderUtils();
            // Reads the request head from the socket's input stream.
            headerUtils.parse(accept.getInputStream());
            String methodName = headerUtils.getMethodName();
            if (methodName == null) {
                response404();
                return;
            }

            methodName = methodName.toLowerCase(Locale.ROOT);
            if ("get".equals(methodName)) {
                // No close here, because the GET response is written later in the download's
                // onFinish callback, which closes the socket itself.
                getHandler();
            } else if ("post".equals(methodName)) {
                postHandler();
                accept.close();
            } else {
                response404();
                accept.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(e.getMessage());
            try {
                accept.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void getHandler() {
        final String url = headerUtils.getUrl();
        String downUrl = onHttpHandler.onGetDownUrl(url);
        String downFileDirName;
        String dir = onHttpHandler.onGetWebRootDir();
        dir = FileUtil.addLastSeparator(dir);
        // A non-empty download URL puts the target one level deeper, in a directory named from the
        // request path; otherwise the file lands directly under the root.
        if (!StringUtils.isEmpty(downUrl)) {
            dir = dir + FileUtils.getDownFileDirName(url);
        }

        downFileDirName = FileUtils.getFileName(url);
        String webRootDir = onHttpHandler.onGetWebRootDir();
        // Both the path to be served and the download target must resolve inside the web root. For
        // root /data/web, a url of /../etc/x resolves to /data/etc/x and gets a 404.
        if (!isInsideRoot(webRootDir, FileUtils.getFilePath(webRootDir, url))
                || !isInsideRoot(webRootDir, new File(dir, downFileDirName == null ? "" : downFileDirName).getPath())) {
            response404();
            return;
        }
        FileDown.downLoad(downUrl, dir, downFileDirName, new FileDown.OnFileDownListener() {
            @Override
            public void onFinish(byte[] bytes) {
                PrintStream out = null;
                InputStream in = null;
                try {
                    out = new PrintStream(accept.getOutputStream());
                    out.println("HTTP/1.0 200 OK");
                    out.println("Content-Type: application/binary");
                    String filePath = FileUtils.getFilePath(onHttpHandler.onGetWebRootDir(), url);
                    in = new FileInputStream(filePath);
                    // The same available() count sets the header and sizes the buffer that the
                    // file is read into.
                    out.println("Content-Length: " + in.available());
                    byte[] value = new byte[in.available()];
                    in.read(value);
                    // The empty line ends the header block before the body bytes.
                    out.println();
                    out.write(onHttpHandler != null ? onHttpHandler.onBytesHook(url, value) : value);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(e.getMessage());
                } finally {
                    // The streams and the socket are closed whether or not writing succeeded.
                    FileUtils.close(in, out);
                    try {
                        accept.close();
                    } catch (Exception e) {
                    }
                }
            }
        }, onHttpHandler.onGetEncryKey());
    }

    private void postHandler() {
        response404();
    }

    /**
     * Canonical paths remove ".." segments and resolve links before comparing. The trailing
     * separator stops root /data/web from matching /data/web2/x, while the root itself still
     * matches. A null root becomes the current directory, and a null path or a resolution failure
     * counts as outside.
     */
    private static boolean isInsideRoot(String root, String path) {
        if (path == null) {
            return false;
        }
        try {
            String base = new File(root == null ? "" : root).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends only a status line; closing the PrintStream closes the socket's output stream and with
     * it the socket.
     */
    private void response404() {
        PrintStream out = null;
        try {
            out = new PrintStream(accept.getOutputStream());
            out.println("HTTP/1.0 404 OK");
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(e.getMessage());
        } finally {
            FileUtils.close(out);
        }
    }

    public void setOnHttpHandler(OnHttpHandler onHttpHandler) {
        this.onHttpHandler = onHttpHandler;
    }

    public interface OnHttpHandler {

        /**
         * 获取根目录
         */
        String onGetWebRootDir();

        String onGetDownUrl(String url);

        /**
         * 获取加密密钥
         */
        int onGetEncryKey();

        byte[] onBytesHook(String url, byte[] bytes);
    }
}
