// Stand-in for the app's backend, used by tests and the start example.
// The business school's web page (SchoolFragment): web/businessList?token=, an HTML list of the seeded courses.
package standin;

import standin.StandInState.Course;

import java.nio.charset.StandardCharsets;

final class SchoolRoutes {
    /** Path of the page under the base URL. */
    static final String PAGE = "web/businessList";

    private SchoolRoutes() {
    }

    /** The course list for a logged-in token; otherwise a page asking to log in again. */
    static byte[] page(StandInState state, String token) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>海豚商学院</title></head><body>");
        if (token == null || state.employeeForToken(token) == null) {
            html.append("<p>登录已失效，请重新登录</p>");
        } else {
            html.append("<h1>课程列表</h1><ul>");
            for (Course course : state.courses) {
                html.append("<li><h2>").append(escape(course.title)).append("</h2><p>")
                        .append(escape(course.description)).append("</p></li>");
            }
            html.append("</ul>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
