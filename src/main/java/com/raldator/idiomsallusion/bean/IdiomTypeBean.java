/*
 * Three-level container: the outer type holds a list of groups, each group holds a title and a
 * list of categories, and each category holds a title, a url string and its idiom list. No
 * accessor replaces null, unlike BasicDataBean.
 */
package com.raldator.idiomsallusion.bean;

import java.io.Serializable;
import java.util.List;

public class IdiomTypeBean {

    /**
     * Stays null until setTotalArray is called; there is no default list.
     */
    public List<IdiomTotalBean> totalArray;

    public List<IdiomTotalBean> getTotalArray() {
        return totalArray;
    }

    public void setTotalArray(List<IdiomTotalBean> totalArray) {
        this.totalArray = totalArray;
    }

    public static class IdiomTotalBean {

        public List<IdiomCatesBean> cates;
        public String title;

        public List<IdiomCatesBean> getCates() {
            return cates;
        }

        public void setCates(List<IdiomCatesBean> cates) {
            this.cates = cates;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Only this innermost class implements Serializable, so a single category can be serialized
     * while the enclosing group and outer type cannot.
     */
    public static class IdiomCatesBean implements Serializable {

        public List<String> idiom;
        public String title;
        public String url;

        public List<String> getIdiom() {
            return idiom;
        }

        public void setIdiom(List<String> idiom) {
            this.idiom = idiom;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
