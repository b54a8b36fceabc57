/*
 * Models one entry of a learning-center list: a subject, its contents and an identifier carrying
 * Gson serialized names, plus a level and optional child items that callers set after
 * construction. Children form a tree through addChild, which creates the list on first use, or
 * setChildren, which replaces it outright. Items sort by level through compareTo, and the nested
 * builder gathers values fluently before build calls the four-argument constructor.
 */
package com.valdatro.lsd.bklibrary.learningcenter.list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LearningItem implements Comparable<LearningItem> {

    @SerializedName("subject")
    private String subject;
    @SerializedName("contents")
    private String contents;
    /**
     * Stays null until addChild or setChildren runs, so getChildren returns null for an item that
     * never had children.
     */
    private List<LearningItem> children;
    /**
     * Starts at 0 and changes only through setLevel. It drives the compareTo ordering, and the
     * list adapter records it in the local store when the item is clicked.
     */
    private int level = 0;
    @SerializedName("identifier")
    private String identifier;

    public LearningItem(String subject, String contents, String href, String identifier) {
        this.subject = subject;
        this.contents = contents;
        this.identifier = identifier;
    }

    public void addChild(LearningItem learningItem){
        if (this.children == null){
            this.children = new ArrayList<>();
        }
        this.children.add(learningItem);
    }

    /**
     * A null argument always puts this item first. Otherwise items order by
     * level ascending: levels 3 and 1 give 2, which places this item after the other.
     */
    @Override
    public int compareTo(LearningItem one) {
        if (one == null) {
            return -1;
        }

        return this.level - one.level;
    }

    public List<LearningItem> getChildren() {
        return children;
    }

    public String getContents() {
        return contents;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getLevel() {
        return level;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns true if the identifier starts with the given prefix.
     */
    public boolean hasIdentifierPrefix(String prefix) {
        // A null identifier or a null prefix gives false rather than throwing.
        return identifier != null && prefix != null && identifier.indexOf(prefix) == 0;
    }

    /**
     * Replaces the whole list, null included; later addChild calls append to whatever list was
     * passed here, not to a copy.
     */
    public void setChildren(List<LearningItem> children) {
        this.children = children;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Each setter returns the same builder so calls chain. Values never set stay null, and every
     * build call makes a new item from the current values.
     */
    public final static class LearningItemBuilder {
        private String subject;
        private String contents;
        private String extra;
        private String identifier;

        public LearningItem build(){
            return new LearningItem(subject, contents, extra, identifier);
        }

        public LearningItemBuilder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public LearningItemBuilder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public LearningItemBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public LearningItemBuilder setSubject(String subject) {
            this.subject = subject;
            return this;
        }
    }
}
