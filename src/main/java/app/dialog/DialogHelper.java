/*
 * Builds the app's permission and agreement dialogs and the tappable agreement links inside them.
 * Each show method sets up a g_2 instance with the same calls, passes lambdas for tvKnow and
 * tvRefuse that forward to a DialogCallback, fills tvContent in a setup lambda that receives a
 * holder, and then calls c(). The consent texts join plain strings with spans from
 * createAgreementSpan, whose LinkSpan opens the user agreement or privacy page on click.
 * addPressScaleEffect gives both buttons a shrink-on-press animation.
 */
package app.dialog;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.fsgk.v2av.b4l.R;

import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.i_2;

public class DialogHelper {

    /**
     * 创建可点击链接Spannable
     *
     * @param context 上下文
     * @param text    文本内容
     * @param type    链接类型 1-用户协议 2-隐私政策
     * @return 带链接样式的文本
     */
    @NonNull
    public static SpannableString createAgreementSpan(Context context, String text, int type) {
        SpannableString spannableString = new SpannableString(text);
        // The colour is resolved once here and handed to LinkSpan, which paints with it instead of
        // the theme's link colour.
        int color = ContextCompat.getColor(context, R.color.color_ff3ea7fd_100);
        // The whole text becomes one link. SPAN_EXCLUSIVE_EXCLUSIVE stops text that is later
        // appended beside it in a SpannableStringBuilder from being pulled into the link.
        spannableString.setSpan(new LinkSpan(context, color, type), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 权限弹窗
     *
     * @param context  上下文
     * @param type     类型 0-存储及电话状态权限 1-存储权限
     * @param callback 回调
     */
    public static void showPermissionDialog(Context context, int type, DialogCallback callback) {
        g_2 permissionDialog = g_2.a(context);
        permissionDialog.b(R.layout.dialog_permission);
        permissionDialog.b(false);
        permissionDialog.a(false);
        permissionDialog.a(context.getResources().getColor(R.color.black_20));
        permissionDialog.d(Gravity.CENTER);
        permissionDialog.a(1000L);
        // inAnim and outAnim return animators from f_2.a and f_2.b for the given view. The privacy
        // and policy dialogs reuse the same pair.
        permissionDialog.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                return f_2.a(view);
            }

            @Override
            public Animator outAnim(View view) {
                return f_2.b(view);
            }
        });
        // callback must be non-null, because these lambdas call it without a check.
        permissionDialog.b(R.id.tvKnow, (holder, view) -> callback.onConfirm());
        permissionDialog.b(R.id.tvRefuse, (holder, view) -> callback.onCancel());
        // Each holder.c(id) result is cast to TextView, so tvContent, tvKnow and tvRefuse must be
        // TextViews in this layout.
        permissionDialog.a(holder -> {
            TextView tvTip = (TextView) holder.c(R.id.tvContent);
            String text = "";
            // type 0 shows the storage and phone-state explanation and type 1 shows storage only.
            // Any other value skips setText, so tvContent keeps the text from the layout.
            if (type == 0) {
                text = "存储权限：用于图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。" +
                    "如您拒绝授权，一些必要的信息与文件将无法在设备上保存，您的使用体验将显著降低，但这不影响您继续使用。\n\n" +
                    "读取电话状态权限：用于综合判断检测及防范安全事件、诈骗监测、存档和备份。" +
                    "如您拒绝授权，检测出存在或疑似存在安全风险时，我们无法使用相关信息进行安全验证与风险排除，但这不影响您继续使用。";
                tvTip.setText(text);
            } else if (type == 1) {
                text = "存储权限：用于用户可保存相关文字信息的图片至相册内以及便于分享给好友。";
                tvTip.setText(text);
            }
            TextView tvConfirm = (TextView) holder.c(R.id.tvKnow);
            TextView tvCancel = (TextView) holder.c(R.id.tvRefuse);
            addPressScaleEffect(tvCancel);
            addPressScaleEffect(tvConfirm);
        });
        permissionDialog.c();
    }

    /**
     * 用户协议&隐私协议弹窗
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void showPrivacyDialog(Context context, DialogCallback callback) {
        g_2 privacyDialog = g_2.a(context);
        privacyDialog.b(R.layout.dialog_warm_tip);
        privacyDialog.b(false);
        privacyDialog.a(false);
        privacyDialog.a(context.getResources().getColor(R.color.black_20));
        privacyDialog.d(Gravity.CENTER);
        privacyDialog.a(1000L);
        privacyDialog.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                return f_2.a(view);
            }

            @Override
            public Animator outAnim(View view) {
                return f_2.b(view);
            }
        });
        privacyDialog.b(R.id.tvKnow, (holder, view) -> callback.onConfirm());
        privacyDialog.b(R.id.tvRefuse, (holder, view) -> callback.onCancel());
        privacyDialog.a(holder -> {
            // Plain text is mixed with two LinkSpan sections: 《用户协议》 with type 1 and 《隐私政策》 with
            // type 2.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("为保证正常使用，需要获取部分权限 并同意相关");
            builder.append(createAgreementSpan(context, "《用户协议》", 1));
            builder.append("和");
            builder.append(createAgreementSpan(context, "《隐私政策》", 2));
            builder.append("。请您仔细阅读并充分理解相关条款，方便您了解自己的权利。");
            TextView tvTip = (TextView) holder.c(R.id.tvContent);
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans. The transparent highlight stops a coloured box from showing over a
            // link while it is pressed.
            tvTip.setMovementMethod(LinkMovementMethod.getInstance());
            tvTip.setHighlightColor(Color.TRANSPARENT);
            tvTip.setText(builder);
            TextView tvConfirm = (TextView) holder.c(R.id.tvKnow);
            TextView tvCancel = (TextView) holder.c(R.id.tvRefuse);
            addPressScaleEffect(tvCancel);
            addPressScaleEffect(tvConfirm);
        });
        privacyDialog.c();
    }

    /**
     * Replaces any touch listener already on target. On ACTION_DOWN it scales the view to 90% over
     * 50 ms, on ACTION_UP it scales back to full size, and it ignores other actions.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void addPressScaleEffect(View target) {
        target.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    target.animate()
                        .scaleX(0.9f)
                        .scaleY(0.9f)
                        .setDuration(50)
                        .start();
                    break;
                case MotionEvent.ACTION_UP:
                    target.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(50)
                        .start();
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's normal click handling
            // still runs after the animation starts.
            return false;
        });
    }

    /**
     * 隐私协议弹窗
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void showPolicyDialog(Context context, DialogCallback callback) {
        // Reuses dialog_warm_tip with a warning that service cannot be given without consent. It
        // relabels the buttons 再次查看 and 退出软件, while tvKnow still leads to onConfirm and tvRefuse
        // to onCancel.
        g_2 privacyDialog = g_2.a(context);
        privacyDialog.b(R.layout.dialog_warm_tip);
        privacyDialog.b(false);
        privacyDialog.a(false);
        privacyDialog.a(context.getResources().getColor(R.color.black_20));
        privacyDialog.d(Gravity.CENTER);
        privacyDialog.a(1000L);
        privacyDialog.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                return f_2.a(view);
            }

            @Override
            public Animator outAnim(View view) {
                return f_2.b(view);
            }
        });
        privacyDialog.b(R.id.tvKnow, (holder, view) -> callback.onConfirm());
        privacyDialog.a(R.id.tvRefuse, (holder, view) -> callback.onCancel());
        privacyDialog.a(holder -> {
            TextView tvTip = (TextView) holder.c(R.id.tvContent);
            tvTip.setMovementMethod(LinkMovementMethod.getInstance());
            tvTip.setHighlightColor(Color.TRANSPARENT);
            SpannableStringBuilder builder = new SpannableStringBuilder("我们非常重视对您个人信息的保护，承诺严格按照");
            builder.append(createAgreementSpan(context, "《用户协议》", 1));
            builder.append("和");
            builder.append(createAgreementSpan(context, "《隐私政策》", 2));
            builder.append("保护及处理您的信息。如果您不同意该政策，很遗憾，我们将无法为您提供服务。");
            tvTip.setText(builder);
            TextView tvConfirm = (TextView) holder.c(R.id.tvKnow);
            TextView tvCancel = (TextView) holder.c(R.id.tvRefuse);
            tvConfirm.setText("再次查看");
            tvCancel.setText("退出软件");
            addPressScaleEffect(tvCancel);
            addPressScaleEffect(tvConfirm);
        });
        privacyDialog.c();
    }

    /**
     * 包裹协议超链接跳转
     */
    public static class LinkSpan extends ClickableSpan {

        /**
         * onClick casts this to BFYBaseActivity, so a context of any other type makes the click
         * throw ClassCastException.
         */
        public Context context;
        public int textColor;
        public int linkType;

        public LinkSpan(Context context, int color, int type) {
            this.context = context;
            this.textColor = color;
            this.linkType = type;
        }

        /**
         * Each span keeps its own debounce stamp, so the two links in one message are throttled
         * separately. Starting at 0 always lets the first click through.
         */
        public long lastClickTime = 0;

        @Override
        public void onClick(@NonNull View view) {
            long currentTimeMillis = System.currentTimeMillis();
            // A click within 1000 ms of the last accepted click is dropped, and only accepted
            // clicks move the stamp. For example, if a click is accepted at 5000, a tap at 5600 is
            // ignored and one at 6000 goes through.
            if (currentTimeMillis - lastClickTime < 1000) return;
            lastClickTime = currentTimeMillis;

            // linkType 1 opens the user agreement, and every other value opens the privacy page.
            BFYMethod.openUrl((BFYBaseActivity) context, linkType == 1 ? UrlType.UrlTypeUserAgreement : UrlType.UrlTypePrivacy);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {
            // super applies the default link colour and underline first. The lines after it then
            // force textColor, an underline and no shadow.
            super.updateDrawState(textPaint);
            textPaint.setColor(textColor);
            textPaint.setUnderlineText(true);
            textPaint.clearShadowLayer();
        }
    }

    /**
     * Receives the two button actions of every dialog above: onConfirm for tvKnow and onCancel for
     * tvRefuse.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }
}
