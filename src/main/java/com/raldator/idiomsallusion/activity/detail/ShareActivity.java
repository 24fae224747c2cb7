/*
 * Builds a share card for one idiom and captures it as a bitmap that can be saved to the gallery
 * or sent through the system share chooser. initView reads the "idiom" and "basicData" intent
 * extras. It fills a four-column grid with the title's characters and their pinyin, and shows one
 * text passage. Save and share both pass through a storage-permission check. When the permission
 * is missing, a stored flag allows only one dialog and request, and onRequestPermissionsResult
 * resumes the action by request code: 104 for save, 105 for share. saveBitmapToAlbum caches the
 * written file in shareFile and saved, so later saves and shares reuse it.
 */
package com.raldator.idiomsallusion.activity.detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.blankj.utilcode.util.ToastUtils;
import com.fsgk.v2av.b4l.R;

import app.adapter.ShareTitleAdapter;
import app.dialog.DialogHelper;
import app.idiom.tools.ImageUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.cl_share_main)
    public ConstraintLayout
            cl_share_main;
    @BindView(R.id.rlv_share)
    public RecyclerView
            recycler_share_title;//标题
    @BindView(R.id.tv_share_data)
    public TextView
            tv_share_data;//介绍，解释
    @BindView(R.id.scroll_main)
    public ScrollView scroll_main;
    /**
     * Used as the grid title only when basicData is absent or has an empty title.
     */
    public String idiom;
    /**
     * Becomes true only after a write returned a non-null file; while false, every save or share
     * attempts a fresh gallery write.
     */
    public boolean saved = false;
    public File shareFile;//分享的文件
    public BasicDataBean basicData;//数据

    @Override
    public int getLayoutId() {

        return R.layout.activity_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        idiom = this.getIntent().getStringExtra("idiom");
        basicData = (BasicDataBean) this.getIntent().getSerializableExtra("basicData");
        initTitleGrid();
        initShareText();
        initClickListeners();
    }

    /**
     * 保存到相册
     */
    public final File saveBitmapToAlbum(boolean isShare) {
        Bitmap bitmap = ImageUtils.captureScrollView(scroll_main);
        try {
            // Only the first successful save writes a file. Later calls return the cached
            // shareFile, so repeated taps add no duplicates to the gallery. A failed save says so
            // and is tried again on the next tap.
            if (!saved) {
                shareFile = ImageUtils.saveBitmapToGallery(this, bitmap);
                saved = shareFile != null;
                ToastUtils.showShort(saved ? "保存成功" : "保存失败");
            } else if (!isShare && shareFile != null) {
                ToastUtils.showShort("已保存到相册");
            } else if (!isShare) {
                ToastUtils.showShort("保存失败");
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        return shareFile;
    }

    //分享
    public final void sendShareIntent(File shareFile) {
        // A null file, from a failed or never-completed save, makes this a no-op, so a share tap
        // after a failed save opens no chooser.
        if (shareFile != null) {
            // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile
            // throws IllegalArgumentException unless a provider with that authority is declared
            // and its paths cover shareFile.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shareFile);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, "share"));
        }
    }


    public void initClickListeners() {
        // One listener serves all three ids and branches on v.getId().
        setClickListeners(new int[]{R.id.tv_btn_save, R.id.tv_btn_share, R.id.img_share_back},
                new ViewClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns without acting whenever BaseActivity.isFastClick() reports true,
                        // before any branch runs.
                        if (BaseActivity.isFastClick()) return;
                        switch (v.getId()) {
                            case R.id.tv_btn_save:
                                //保存
                                onSaveClick(ShareActivity.this);
                                break;
                            case R.id.tv_btn_share:
                                //分享
                                onShareClick(ShareActivity.this);
                                break;
                            case R.id.img_share_back:
                                //返回
                                ShareActivity.this.finish();
                                break;
                        }

                    }
                });

    }

    /**
     * 保存
     */
    public static void onSaveClick(ShareActivity activity) {
        activity.checkPermissionAndSave();
    }

    /**
     * 分享
     */
    public static void onShareClick(ShareActivity activity) {
        activity.checkPermissionAndShare();

    }

    /**
     * 初始化简介，解释等文字信息
     */
    public final void initShareText() {
        // Picks the first candidate longer than one character, in this order: story, then source,
        // then interpretation. For example, a story of length 0 and a source of length 1 both fall
        // through, so the interpretation is shown. Without basicData the text stays empty.
        String data = "";
        if (null != basicData) {
            data = basicData.getStory();
            if (data.length() <= 1) {
                data = basicData.getSource();
            }
            if (data.length() <= 1) {
                data = basicData.getInterpretation();
            }
        }
        tv_share_data.setText(data);
    }

    /**
     * 初始成语网格视图
     */
    public final void initTitleGrid() {
        // Prefers basicData's title when it is non-empty; otherwise it keeps the "idiom" extra,
        // which may be null.
        String title = idiom;
        if (null!=basicData){
            if (basicData.getTitle().length() > 0) {
                title = basicData.getTitle();
            }
        }

        if (title!=null){
            // Full-width and ASCII commas are removed so that each grid cell holds a real
            // character, not punctuation.
            title=title.replace("，", "").replace(",","");
        }
        String pinyin = "";
        if (null != basicData) {
            pinyin = basicData.getPinyin();
        }
        List<String> characters = new ArrayList<>();
        // Splits by UTF-16 char, one string per cell. A null title leaves the list empty, so the
        // grid shows no characters.
        for (int i = 0; title != null && i < title.length(); i++) {
            characters.add(title.substring(i, i + 1));
        }
        // Normalises pinyin to single-space-separated syllables. "[ a b ]" becomes "a b" via the
        // bracket replacements. "a b，c d" first becomes "a b  c d", then the double space
        // collapses, giving "a b c d", which splits into four items.
        pinyin = pinyin.replace("，", "  ");
        pinyin = pinyin.replace("[ ", "").replace(" ]", "").replace("[","").replace("]","");
        pinyin = pinyin.replace("  "," ");

        String[] pinyinArr = pinyin.split(" ");
         // Copied into an ArrayList because Arrays.asList returns a fixed-size list backed by the
         // array.
         final List<String> pinyinList =  new ArrayList<String>(Arrays.asList(pinyinArr));

        // Four columns, so an eight-character title fills two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        ShareTitleAdapter titleAdapter = new ShareTitleAdapter(characters, pinyinList);
        recycler_share_title.setLayoutManager(layoutManager);
        recycler_share_title.setAdapter(titleAdapter);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Android delivers empty arrays when a permission request is interrupted; the check
        // returns early so grantResults[0] is never read out of bounds.
        if (permissions.length == 0) {
            return;
        }
        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the order both
        // request arrays use.
        boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            // 104 comes from checkPermissionAndSave and 105 from checkPermissionAndShare; any
            // other code is ignored even when granted.
            if (requestCode == 104) {
                saveBitmapToAlbum(false);
            } else if (requestCode == 105) {
                sendShareIntent(saveBitmapToAlbum(true));
            }
        } else {
            ToastUtils.showShort("当前功能需要获取权限");
        }
    }

    /**
     * 检查相关权限，并保存到相册
     */
    public final void checkPermissionAndSave() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The flag is shared with checkPermissionAndShare. After either path has asked once,
            // both only point the user to settings, so the dialog and system prompt appear at most
            // once while the stored preference persists.
            if (SPUtils.getInstance().getBoolean("isRequestPermissionForShare", false)) {
                ToastUtils.showLong("请到设置打开存储权限。");
                return;
            }
            // Set before the dialog is shown, so cancelling the dialog also uses up the single
            // attempt.
            SPUtils.getInstance().put("isRequestPermissionForShare", true);
            DialogHelper.showPermissionDialog(this, 1, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    ActivityCompat.requestPermissions(ShareActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 104);
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLong("保存失败，无权限");
                }
            });
        } else {
            saveBitmapToAlbum(false);
        }
    }

    /**
     * 检查权限，并保存后分享
     */
    public final void checkPermissionAndShare() {
        // Same flow as checkPermissionAndSave, but with request code 105. When permission is
        // already held, it saves and then immediately shares the returned file.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (SPUtils.getInstance().getBoolean("isRequestPermissionForShare", false)) {
                ToastUtils.showLong("请到设置打开存储权限。");
                return;
            }
            SPUtils.getInstance().put("isRequestPermissionForShare", true);
            DialogHelper.showPermissionDialog(this, 1, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    ActivityCompat.requestPermissions(ShareActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 105);
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLong("保存、分享失败，无权限");
                }
            });
        } else {
            sendShareIntent(saveBitmapToAlbum(true));
        }
    }
}
