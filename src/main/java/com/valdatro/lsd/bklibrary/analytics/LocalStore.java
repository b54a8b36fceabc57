/*
 * Keeps two in-memory breadcrumb stacks: string messages and integer learning ids. Each can be
 * popped and flattened into one underscore-joined string. For example, adding "a", "a", "b" gives
 * "a_b", and ids 3 and 7 give "learning_3_7".
 */
package com.valdatro.lsd.bklibrary.analytics;

import java.util.ArrayList;

public class LocalStore {
    private ArrayList<String> messages = new ArrayList<>();
    private ArrayList<Integer> learningIds = new ArrayList<>();

    public void addMessage(String message) {
        // Collapses only back-to-back duplicates; "a", "b", "a" keeps all three entries.
        if (messages.size() > 0 && message.equals(messages.get(messages.size()-1))) return;
        messages.add(message);
    }

    public void addLearningId(int learningId) {
        learningIds.add(learningId);
    }

    public String joinMessages() {
        if (messages.size() == 0) return "";
        StringBuilder strBuilder = new StringBuilder(messages.get(0));
        for (int i = 1; i < messages.size(); i++) {
            strBuilder.append("_").append(messages.get(i));
        }
        return strBuilder.toString();
    }

    /**
     * Always starts with "learning" when any id exists, and returns the empty string when there
     * are none.
     */
    public String learningPath() {
        if (learningIds.size() == 0) return "";
        StringBuilder strBuilder = new StringBuilder("learning");
        for (int i = 0; i < learningIds.size(); i++) {
            strBuilder.append("_").append(learningIds.get(i));
        }
        return strBuilder.toString();
    }

    /**
     * Does nothing on an empty list, so extra pops never throw.
     */
    public void removeLastLearningId() {
        if (learningIds.size() > 0) {
            learningIds.remove(learningIds.size()-1);
        }
    }

    public void removeLastMessage() {
        if (messages.size() > 0) {
            messages.remove(messages.size()-1);
        }
    }

    public void clear() {
        learningIds.clear();
        messages.clear();
    }
}
