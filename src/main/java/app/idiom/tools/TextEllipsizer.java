/*
 * Cuts a TextView's text to its maxLines with a trailing "...", once layout has run, because line
 * breaks are unknown before then. A one-shot global-layout listener sets the full text, measures
 * the lines and, if there are too many, swaps in the shortened string.
 */
package app.idiom.tools;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextEllipsizer {
    /**
     * 处理长文本
     * @param text 文本内容
     */
    public static void ellipsize(TextView textView, final String text) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One pass a call: the texts set below lay the view out again.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                textView.setText(text);
                Layout layout = textView.getLayout();
                // With maxLines 2, lineIndex is 1, and the text up to the end of the second line,
                // minus three characters, gets "..." appended, so the total length is kept.
                if(textView.getLineCount()>textView.getMaxLines()){
                    int lineIndex=textView.getMaxLines()-1;
                    int lastLineEnd=layout.getLineEnd(lineIndex);
                    // Assumes the last visible line ends at least three characters into the text.
                    String content= text.substring(0,lastLineEnd-3);
                    content+="...";

                    textView.setText(content);
                }

            }
        });

    }
}
