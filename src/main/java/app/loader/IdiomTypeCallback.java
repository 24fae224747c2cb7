/*
 * Receives the idiom category list loaded by DataLoader.loadIdiomTypes.
 */
package app.loader;

import com.raldator.idiomsallusion.bean.IdiomTypeBean;

import java.util.List;

public interface IdiomTypeCallback {
    void onTypesLoaded(List<IdiomTypeBean.IdiomTotalBean> types);
}
