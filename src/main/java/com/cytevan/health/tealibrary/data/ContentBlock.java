package com.cytevan.health.tealibrary.data;

import java.util.List;

/**
 * A chat block: the user's question, or a response with its label list, its answer id and, when
 * feedback is shown, the feedback chosen. The constructors and setItems keep the caller's list
 * reference, so later changes to that list show through getItems.
 */
public class ContentBlock {

    private String name;

    private boolean response;

    private String answerId;

    /**
     * Public with no getter, so readers use the field directly. setState writes this same
     * field. It defaults to 0.
     */
    public int state;

    private List<Label> items;

    /**
     * Starts at -1. The full constructor sets -1 again, so every constructor leaves it at -1 until
     * setFeedback is called.
     */
    private int feedback = -1;

    private boolean feedbackShown = false;

    public static class Label {

        private String label;

        private boolean enabled = true;

        /**
         * Labels made with this constructor are enabled.
         */
        public Label(String label) {
            this(label, true);
        }

        public Label(String label, boolean enabled) {
            this.label = label;
            this.enabled = enabled;
        }

        public String getLabel() {
            return label;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Leaves name, answerId and items null, response and feedbackShown false, and feedback at -1.
     */
    public ContentBlock() {}

    /**
     * Leaves items null, so callers of getItems must handle null.
     */
    public ContentBlock(boolean response, String name) {
        this(response, name, null);
    }

    public ContentBlock(boolean response, String name, List<Label> items) {
        this(response, name, items, false);
    }

    /**
     * The other argument constructors end here. feedbackShown is false unless given, feedback is -1
     * and answerId stays null.
     */
    public ContentBlock(boolean response, String name, List<Label> items, boolean feedbackShown) {
        this.response = response;
        this.name = name;
        this.items = items;
        this.feedback = -1;
        this.feedbackShown = feedbackShown;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Label> getItems() {
        return items;
    }

    public void setItems(List<Label> items) {
        this.items = items;
    }

    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    public boolean isFeedbackShown() {
        return feedbackShown;
    }

    public void setFeedbackShown(boolean feedbackShown) {
        this.feedbackShown = feedbackShown;
    }
}
