/*
 * Receives the basic and detailed meanings of one idiom together.
 */
package app.loader;

import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.DetailDataBean;

public interface DetailCallback {
    void onDetailLoaded(BasicDataBean basic, DetailDataBean detail);
}
