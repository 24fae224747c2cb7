/*
 * Holds the text lines of a Gradle dependencies block, kept in order so they can be joined into a
 * build file. Each entry is one full line with four leading spaces, as it would sit inside the
 * block. The Java comments between entries label groups and are not part of the data. One entry
 * starts with "//", so it stays an inert comment line in the output, and the last two carry a
 * trailing "// 必选" comment into the file.
 */
package app.config;

/**
 * final fixes only the array reference, so any code can still replace its elements, and every
 * reader sees the current contents.
 */
public final class GradleDependencies {

    // 拼接在gradle中的依赖列表。
    public static final String[] dependencyLines = {
            "    implementation fileTree(dir: 'libs', include: ['*.jar', '*.aar'])",
            "    implementation 'androidx.appcompat:appcompat:1.1.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
            "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
            "    implementation 'com.google.code.gson:gson:2.8.7'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorSdk_cn:2.7.7'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorAd_cn:2.6.0'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorPay_cn:2.0.3'",
            "    implementation 'org.jsoup:jsoup:1.13.1'",
            // utilcode
            "    implementation 'com.blankj:utilcode:1.30.5'",
            // AnyLayer
            "//    implementation 'com.github.goweii:AnyLayer:3.2.0'",
            "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
            "    implementation 'com.github.goweii.AnyLayer:anylayer-common:2.5.0'",
            "    implementation 'com.daimajia.swipelayout:library:1.2.0@aar'",
            //recyclerview
            "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
            // qmui
            "    implementation 'com.qmuiteam:qmui:1.4.4'",
            // ms banner
            "    implementation 'com.ms:Banner-androidx:2.3.17'",
            // glide
            "    implementation 'com.github.bumptech.glide:glide:4.12.0'",
            // touch-effects
            "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
            // smartrefreshlayout
            "    implementation 'com.scwang.smartrefresh:SmartRefreshLayout:1.1.2'",
            // compress helper(处理图片压缩)
            "    implementation 'com.github.nanchen2251:CompressHelper:1.0.5'",
            // FileDownloader
            "    implementation 'com.liulishuo.filedownloader:library:1.7.3'",
            "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'",
            // bugly
            "    implementation 'com.tencent.bugly:crashreport:3.3.1'",
            // firework particle
            "    implementation 'com.plattysoft.leonids:LeonidsLib:1.3.2'",
            //ParticleSmasher  particle
            "    implementation 'com.ifadai:particlesmasher:1.0.1'",

            "    implementation 'com.umeng.umsdk:common:9.3.8'// 必选",
            "    implementation 'com.umeng.umsdk:asms:1.2.2'// 必选",

    };
}
