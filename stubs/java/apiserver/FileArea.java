package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's course files: the file folders of a course (gift packs, put in with
 * addFolder), the files of a folder and of a section (addFile, addSectionFile), a search over a
 * folder's files by name, and each file's bytes at the address the lists give (its id and extension);
 * a picture the app uploads is kept and served the same way.
 */
public final class FileArea implements ApiServer.Area {
    private final Map<String, List<Map<String, Object>>> foldersByCourse = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> filesByFolder = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> fileBySection = new LinkedHashMap<>();
    private final Map<String, byte[]> bytes = new LinkedHashMap<>();
    /** Shared by every server of a run, so that an id never names two files (as the app's saved downloads expect). */
    private static int serial;

    /** A file folder of a course, open until expiredTime (millis). */
    public synchronized Map<String, Object> addFolder(String courseId, String name, long expiredTime) {
        Map<String, Object> folder = new LinkedHashMap<>();
        folder.put("id", "folder-" + (++serial));
        folder.put("name", name);
        folder.put("expiredTime", expiredTime);
        foldersByCourse.computeIfAbsent(courseId, k -> new ArrayList<>()).add(folder);
        return folder;
    }

    /** Whether the course has a file folder. */
    public synchronized boolean hasFolders(String courseId) {
        return foldersByCourse.containsKey(courseId);
    }

    /** A file in a folder (a course id or a folder id); its type is read from its extension. */
    public synchronized Map<String, Object> addFile(String folderId, String name, byte[] content) {
        String id = "file-" + (++serial);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("id", id);
        file.put("name", name);
        file.put("ext", ext);
        file.put("extType", ext);
        file.put("type", ext.equals("mp3") ? "AUDIO" : ext.equals("mp4") ? "VIDEO" : "DOCUMENT");
        file.put("fileSize", content.length);
        file.put("status", 1);
        filesByFolder.computeIfAbsent(folderId, k -> new ArrayList<>()).add(file);
        bytes.put(id, content);
        return file;
    }

    public synchronized void addSectionFile(String sectionId, Map<String, Object> file) {
        fileBySection.put(sectionId, file);
    }

    @Override
    public void register(ApiServer server) {
        server.get("/api/courses/products/{id}/virtual/gift_pack", r -> page(r, folders(r.param("id"))));
        server.get("/api/courses/products/gift_pack/virtual", r -> {
            // The signed-in user's courses that have file folders (the files screen's first level).
            String user = ApiServer.area(UserArea.class).current(r).id;
            CourseArea courses = ApiServer.area(CourseArea.class);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> course : courses.catalogue(Collections.emptySet())) {
                if (!courses.owns(user, course) || folders(String.valueOf(course.get("id"))).isEmpty()) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(course.get("id")));
                row.put("name", course.get("name"));
                row.put("expiredTime", course.get("expiredTime"));
                mine.add(row);
            }
            return page(r, mine);
        });
        server.get("/api/courses/{id}/virtual", r -> page(r, files(r, r.param("id"), "")));
        server.get("/api/courses/documents/search", r -> page(r, files(r, r.param("courseId"), r.param("search", ""))));
        server.get("/api/gift/packs/documents", r -> {
            String id = r.param("giftPackId");
            Map<String, Object> result = new LinkedHashMap<>();
            synchronized (this) {
                for (List<Map<String, Object>> folders : foldersByCourse.values()) {
                    for (Map<String, Object> folder : folders) {
                        if (folder.get("id").equals(id)) result.put("name", folder.get("name"));
                    }
                }
            }
            result.put("documents", files(r, id, ""));
            return result;
        });
        server.get("/api/courses/sections/documents", r -> {
            Map<String, Object> file;
            synchronized (this) {
                file = fileBySection.get(r.param("sectionId"));
            }
            if (file == null) throw new ApiServer.Fail(404, "该课节没有讲义");
            return withUrl(r, file);
        });
        // A picture the app uploads (multipart, its part "file"), kept and served at the address answered.
        server.post("/file/uploadImg", r -> {
            String body = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            String boundary = "--" + r.header("Content-Type").replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                java.util.regex.Matcher named = java.util.regex.Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (!named.find() || start < 0) continue;
                String name = named.group(1), ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
                byte[] content = part.substring(start + 4, part.length() - 2).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                synchronized (this) {
                    String id = "upload-" + (++serial);
                    bytes.put(id, content);
                    return java.util.Collections.singletonMap("url", "http://" + r.header("Host") + "/documents/" + id + "." + ext);
                }
            }
            throw new ApiServer.Fail(400, "请选择文件");
        });
        server.get("/documents/{name}", r -> {
            synchronized (this) {
                String name = r.param("name");
                byte[] content = bytes.get(name.substring(0, name.lastIndexOf('.')));
                if (content == null) throw new ApiServer.Fail(404, "not found");
                return new ApiServer.Raw("application/octet-stream", content);
            }
        });
    }

    private synchronized List<Map<String, Object>> folders(String courseId) {
        return new ArrayList<>(foldersByCourse.getOrDefault(courseId, Collections.emptyList()));
    }

    /** The files of a folder whose names hold the search text, each with its address on this server. */
    private synchronized List<Map<String, Object>> files(ApiServer.Request r, String folderId, String search) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> file : filesByFolder.getOrDefault(folderId, Collections.emptyList())) {
            if (((String) file.get("name")).contains(search)) found.add(withUrl(r, file));
        }
        return found;
    }

    private static Map<String, Object> withUrl(ApiServer.Request r, Map<String, Object> file) {
        Map<String, Object> copy = new LinkedHashMap<>(file);
        copy.put("url", "http://" + r.header("Host") + "/documents/" + file.get("id") + "." + file.get("ext"));
        return copy;
    }

    private static Map<String, Object> page(ApiServer.Request r, List<Map<String, Object>> all) {
        int length = r.intParam("length", 20), page = r.intParam("page", 1);
        int from = Math.min(all.size(), (page - 1) * length);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + length))));
        result.put("total", all.size());
        return result;
    }
}
