/*
 * Groups static helpers for views and text: reading a view's context or an edit text's text, a
 * linear value mapping, building QMUI tip dialogs and top bar buttons, setting a numeric wheel
 * adapter, and string joins. The StringBuilder helpers append to the caller's builder and return
 * its whole contents. Any text already in the builder is therefore part of the result, and the
 * builder stays changed after the call.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.xmlpull.v1.XmlPullParser;

public class UiHelpers {
    public static Context contextOf(View view, String viewName, String contextVariableName) {
        Context context = view.getContext();
        return context;
    }

    /**
     * Scales the offset from inMin by range and shifts it by outMin; for example value 5, inMin 2,
     * range 0.5 and outMin 10 give 3 * 0.5 + 10 = 11.5.
     */
    public static float mapRange(float value, float inMin, float range, float outMin) {
        return (value - inMin) * range + outMin;
    }

    public static QMUIAlphaImageButton getTopBarButton(QMUITopBarLayout topBar, String layoutName, int index, int side, String className) {
        // Calls addLeftImageButton on the layout's inner top bar with index and side, and returns
        // the button it gives back.
        QMUIAlphaImageButton buttonLeft = topBar.getTopBar().addLeftImageButton(index, side);
        return buttonLeft;
    }

    public static QMUITipDialog buildTip(QMUITipDialog.Builder builder, int icon, String message) {
        // Sets the icon type and tip word on the caller's builder before creating, so a reused
        // builder keeps those settings.
        return builder.setIconType(icon).setTipWord(message).create();
    }

    public static String getTextString(AppCompatEditText editText, String className) {
        // String.valueOf on the editable turns a null text into the four characters "null" rather
        // than an empty string.
        return String.valueOf(editText.getText());
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder result) {
        // Each object is joined through string concatenation, so a missing adapter or layout
        // manager appears as "null".
        result.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return result.toString();
    }

    public static String appendClassName(Class<?> type, StringBuilder result, String separator, String suffix) {
        // The simple name is written twice around separator; for String with "." and "()" an empty
        // builder yields "String.String()".
        result.append(type.getSimpleName());
        result.append(separator);
        result.append(type.getSimpleName());
        result.append(suffix);
        return result.toString();
    }

    public static String appendException(Exception e, StringBuilder result) {
        result.append(e.toString());
        return result.toString();
    }

    public static String concatInt(String prefix, int value) {
        // Java string concatenation writes a null prefix as "null"; for example "n=" and 3 give
        // "n=3".
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendIntAndString(StringBuilder result, int value, String suffix) {
        result.append(value);
        result.append(suffix);
        return result.toString();
    }

    public static String appendTwo(StringBuilder result, String one, String two) {
        result.append(one);
        result.append(two);
        return result.toString();
    }

    public static String appendWithThrowable(StringBuilder result, String first, String second, Throwable throwable) {
        result.append(first);
        result.append(second);
        result.append(throwable.toString());
        return result.toString();
    }

    public static String appendThrowable(Throwable throwable, StringBuilder result) {
        result.append(throwable.toString());
        return result.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder result, String suffix) {
        result.append(parser.getPositionDescription());
        result.append(suffix);
        return result.toString();
    }

    public static StringBuilder startBuilderFromText(TextView textView, String className, String text) {
        // Returns a new builder that starts with text alone.
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void setWheelAdapter(int min, int max, WheelView wheelView) {
        // Each call installs a new numeric adapter built from min and max, replacing any adapter
        // the wheel had.
        wheelView.setAdapter(new NumericWheelAdapter(min, max));
    }

    public static void appendToView(StringBuilder builder, String text, TextView textView) {
        // The builder keeps what was appended, so repeated calls show the text growing across
        // calls rather than only the latest piece.
        builder.append(text);
        textView.setText(builder.toString());
    }
}
