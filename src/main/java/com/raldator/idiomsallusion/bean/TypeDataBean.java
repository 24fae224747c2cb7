/*
 * Builds the fixed category set: eight titles in display order and, in step with them, one
 * IdiomDataBean per title, so index i in titles matches index i in idiomDataBeanList.
 */
package com.raldator.idiomsallusion.bean;

import java.util.ArrayList;
import java.util.List;

public class TypeDataBean {

    public List<String> titles = new ArrayList<>();//标题
    public List<IdiomDataBean> idiomDataBeanList = new ArrayList<>();//成语列表

    public TypeDataBean() {
        titles.add("季节");
        titles.add("品质");
        titles.add("气候");
        titles.add("情感");
        titles.add("景物");
        titles.add("情绪");
        titles.add("生肖");
        titles.add("其他");

        // Runs only after every title is added, so both lists end with eight entries; calling just
        // one setter later can break the index pairing.
        for (String title : titles) {
            idiomDataBeanList.add(new IdiomDataBean(title));
        }
    }

    public List<IdiomDataBean> getIdiomDataBeanList() {
        return idiomDataBeanList;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setIdiomDataBeanList(List<IdiomDataBean> idiomDataBeanList) {
        this.idiomDataBeanList = idiomDataBeanList;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
