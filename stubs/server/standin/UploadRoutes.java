// Stand-in for the app's backend, used by tests and the start example.
// UploadApi endpoint: upload/ossEmployeeImg (multipart, one file part). Files stay in memory and are served at files/<name>.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.StoredFile;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UploadRoutes {
    /** Path prefix (under the base URL) of the stored files. */
    static final String FILES = "files/";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private UploadRoutes() {
    }

    static void register(StandInServer server) {
        server.post("upload/ossEmployeeImg", UploadRoutes::ossEmployeeImg);
    }

    /** type (idCard / avatar / image), employeeId → ArrayList of FileModel. No OCR: data stays null. */
    static Object ossEmployeeImg(Call c) {
        return answer(c, store(c, c.required("type"), c.longParam("employeeId", c.employee.id)));
    }

    /** The upload's answer: an ArrayList of one FileModel for the stored file. */
    static Object answer(Call c, StoredFile file) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("imgUrl", c.url(FILES + file.name));
        m.put("fileName", file.fileName);
        m.put("fileLength", (long) file.bytes.length);
        m.put("fileType", file.fileType);
        m.put("data", null);
        List<Object> out = new ArrayList<>();
        out.add(m);
        return out;
    }

    /** Keeps the request's one file part under a new name. */
    static StoredFile store(Call c, String type, long employeeId) {
        String contentType = c.contentType == null ? "" : c.contentType;
        Matcher b = BOUNDARY.matcher(contentType);
        if (!contentType.startsWith("multipart/") || !b.find()) {
            throw new Fail("请上传文件");
        }
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // prefix CRLF so the first delimiter looks like the others
        byte[] body = new byte[c.raw.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(c.raw, 0, body, 2, c.raw.length);
        StoredFile file = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter's CRLF (or "--" after the last)
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                throw new Fail("上传格式错误");
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = FILENAME.matcher(headers);
            if (name.find()) {
                if (file != null) {
                    throw new Fail("只能上传一个文件");
                }
                file = new StoredFile();
                file.fileName = name.group(1);
                file.bytes = Arrays.copyOfRange(body, headersEnd + 4, next);
                String guessed = URLConnection.guessContentTypeFromName(file.fileName);
                file.fileType = guessed == null ? "application/octet-stream" : guessed;
            }
            at = next;
        }
        if (file == null || file.bytes.length == 0) {
            throw new Fail("请上传文件");
        }
        String dot = file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.')) : "";
        file.name = (c.state.files.size() + 1) + dot;
        file.type = type;
        file.employeeId = employeeId;
        c.state.files.put(file.name, file);
        return file;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
