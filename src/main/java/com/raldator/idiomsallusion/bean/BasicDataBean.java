/*
 * Serializable holder for one idiom's full dictionary entry, with all fields public. Its getters
 * never return null: a missing string reads as empty and a missing list as a fresh empty list.
 * Setters and the full constructor store whatever they get, null included, so null checks live
 * only in the getters.
 */
package com.raldator.idiomsallusion.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasicDataBean implements Serializable {

    public String title;
    public String pinyin;
    public String pronunciation;
    public String interpretation;
    public String source;
    public String story;
    public String example;
    public List<String> synonyms;
    public List<String> antonyms;

    public BasicDataBean() {
    }

    /**
     * Assigns the arguments directly, so the synonym and antonym lists are the caller's own
     * objects and later edits to them show up here.
     */
    public BasicDataBean(String title, String pinyin, String pronunciation, String interpretation, String source, String story, String example, List<String> synonyms, List<String> antonyms) {
        this.title = title;
        this.pinyin = pinyin;
        this.pronunciation = pronunciation;
        this.interpretation = interpretation;
        this.source = source;
        this.story = story;
        this.example = example;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
    }

    /**
     * A null field yields a new ArrayList on each call, so adding to it never reaches the bean; a
     * non-null list is returned itself, and changes to it do.
     */
    public List<String> getAntonyms() {
        return antonyms == null ? new ArrayList<>() : antonyms;
    }

    /**
     * Each string getter follows the same rule: null becomes "", other values pass through
     * unchanged.
     */
    public String getExample() {
        return example == null ? "" : example;
    }

    public String getInterpretation() {
        return interpretation == null ? "" : interpretation;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public String getPronunciation() {
        return pronunciation == null ? "" : pronunciation;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getStory() {
        return story == null ? "" : story;
    }

    public List<String> getSynonyms() {
        return synonyms == null ? new ArrayList<>() : synonyms;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setAntonyms(List<String> antonyms) {
        this.antonyms = antonyms;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setSynonyms(List<String> synonyms) {
        this.synonyms = synonyms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads the raw fields rather than the getters, so an absent value prints as null here even
     * though its getter would give an empty string or list.
     */
    @Override
    public String toString() {
        return "BasicDataBean{" +
                "成语:'" + title + '\'' +
                ", 拼音:'" + pinyin + '\'' +
                ", 发音:'" + pronunciation + '\'' +
                ", 释义:'" + interpretation + '\'' +
                ", 出处:'" + source + '\'' +
                ", 典故:'" + story + '\'' +
                ", 例句:'" + example + '\'' +
                ", 近义词:'" + synonyms + '\'' +
                ", 反义词:'" + antonyms + '\'' +
                '}';
    }
}
