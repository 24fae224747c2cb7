/*
 * Serializable pair of an explanation and a grammar note whose getters turn null into an empty
 * string.
 */
package com.raldator.idiomsallusion.bean;

import java.io.Serializable;

public class DetailDataBean implements Serializable {

    public String explain;//解释
    public String grammar;//语法

    public DetailDataBean() {
    }

    public DetailDataBean(String explain, String grammar) {
        this.explain = explain;
        this.grammar = grammar;
    }

    public String getExplain() {
        return explain == null ? "" : explain;
    }

    public String getGrammar() {
        return grammar == null ? "" : grammar;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    /**
     * Uses the raw fields, so a null value appears as null here rather than empty.
     */
    @Override
    public String toString() {
        return "DetailDataBean{" +
                "解释:'" + explain + '\'' +
                ", 语法:'" + grammar + '\'' +
                '}';
    }
}
