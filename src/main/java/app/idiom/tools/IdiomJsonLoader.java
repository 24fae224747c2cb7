/*
 * Reads JSON files bundled in the app's assets and turns them into bean lists with Gson. One
 * method yields the home-screen idiom list straight from a top-level array; the other parses a
 * wrapper object and returns only its total array of idiom categories. Both read the whole file
 * line by line into one string before parsing, and both return null when the asset cannot be
 * opened or read.
 */
package app.idiom.tools;

import android.content.Context;
import android.content.res.AssetManager;

import com.raldator.idiomsallusion.bean.HomeIdiomBean;
import com.raldator.idiomsallusion.bean.IdiomTypeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class IdiomJsonLoader {

    public static List<HomeIdiomBean> loadHomeIdioms(Context context) {
        String line = "";
        StringBuilder builder = new StringBuilder();
        AssetManager am = context.getAssets();
        try {
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(am.open("homeIdiom.json"), "utf-8"));
            // readLine strips line breaks, so lines are joined with nothing between them; Gson
            // does not need breaks between JSON tokens.
            while ((line = bufferedReader.readLine()) != null){
                builder.append(line);
            }
            bufferedReader.close();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // HomeIdiomBean objects rather than generic maps.
            return new Gson().fromJson(builder.toString(), new TypeToken<List<HomeIdiomBean>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /*加载出成语标题分类*/
    public List<IdiomTypeBean.IdiomTotalBean> loadIdiomTypes(Context context) {
        String line = "";
        StringBuilder builder = new StringBuilder();
        AssetManager am = context.getAssets();
        try {
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(am.open("idiom.json"), "utf-8"));
            while ((line = bufferedReader.readLine()) != null){
                builder.append(line);
            }
            bufferedReader.close();
            // Unlike the home file, this file's top level is an object, so it is parsed into
            // IdiomTypeBean and only its total array is handed back.
            IdiomTypeBean idiomTypeBean = new Gson().fromJson(builder.toString(), IdiomTypeBean.class);
            return idiomTypeBean.getTotalArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
