/*
 * Mutable data holder for one question shown with notes. It carries a numeric type and difficulty,
 * text content, an optional attachment, choices, and answers, plus three per-user flags. The
 * nested Answer type has many optional fields plus its own Option, Label, Category and Reference
 * types. Gson's annotation is present, and Gson maps JSON keys to field names unless
 * @SerializedName overrides a key. Every nested class also implements Serializable, because Java
 * serialization fails on any reachable field object that is not serializable.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.show.fragment_note;

import com.google.gson.annotations.SerializedName;
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable {


    /**
     * Stays 0 when it is never set. Nothing in this class gives its values a meaning.
     */
    private int type;
    private String id;
    private String source;
    private String content;
    private int difficulty;


    /**
     * Null when no attachment was supplied. Nothing here creates an empty one.
     */
    private Attachment attachment;
    /**
     * The setters store these lists as they are, without copying, so a caller who later changes
     * its own list also changes this question.
     */
    private List<Choice> choices;
    private List<Answer> answers;

    /**
     * These flags default to false and change only through their setters.
     */
    private boolean asAnswer;
    private boolean asFavorites;
    private boolean did;

    @Override
    public String toString() {
        // Builds a one-line debug string. A null String or list prints as "null", and a list
        // prints its elements in brackets. Attachment, Choice and Answer do not override toString,
        // so they print as a class name followed by a hash code.
        return "QuestionsBean{" +
                "id='" + id + '\'' +
                ", source='" + source + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", difficulty=" + difficulty +
                ", attachment=" + attachment +
                ", choices=" + choices +
                ", answers=" + answers +

                ", asAnswer=" + asAnswer +
                ", asFavorites=" + asFavorites +
                ", did=" + did +
                '}';
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public List<Choice> getChoices() {
        return choices;
    }

    public String getContent() {
        return content;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public boolean isAsAnswer() {
        return asAnswer;
    }

    public boolean isAsFavorites() {
        return asFavorites;
    }

    public boolean isDid() {
        return did;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setAsAnswer(boolean asAnswer) {
        this.asAnswer = asAnswer;
    }

    public void setAsFavorites(boolean asFavorites) {
        this.asFavorites = asFavorites;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setChoices(List<Choice> choices) {
        this.choices = choices;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDid(boolean did) {
        this.did = did;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Metadata for the file linked to a question. size is an int, so it holds values only up to
     * Integer.MAX_VALUE.
     */
    public static class Attachment  implements Serializable {

        private String path;
        private String name;
        private int size;
        private String mimeType;

        public String getPath() {
            return path;
        }

        public int getSize() {
            return size;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One selectable choice. text and id are the only fields that have accessors.
     */
    public static class Choice  implements Serializable {

        private String text;
        private String id;
        private String note;


        public String getText() {
            return text;
        }

        public String getId() {
            return id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One answer entry with many optional fields. Reference fields stay null until set, numbers
     * stay 0, and flagged stays false. Getters return the stored values and never fill in
     * defaults.
     */
    public static class Answer  implements Serializable {

        private String key;
        /**
         * Nothing here relates index to total, so each can hold any int.
         */
        private int index;
        private int total;

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        private String text;
        public void setText(String text) {
            this.text = text;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setCategories(List<Category> categories) {
            this.categories = categories;
        }

        public void setPayload(Object payload) {
            this.payload = payload;
        }

        public void setNotes(List<NoteDetailData> notes) {
            this.notes = notes;
        }

        public void setMetadata(Object metadata) {
            this.metadata = metadata;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setAnswerText(String answerText) {
            this.answerText = answerText;
        }


        /**
         * setTip and getTip both use the explanation field. With default name mapping, a JSON key
         * named "explanation" fills what getTip returns, while a key named "tip" is skipped,
         * because Gson ignores keys that match no field.
         */
        public void setTip(String tip) {
            this.explanation = tip;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public void setReference(Reference reference) {
            this.reference = reference;
        }

        private String title;
        private String hint;
        private String analysis;
        private String comment;
        private boolean flagged;


        /**
         * Like the other lists here, this is stored by reference and may be null.
         */
        private List<Category> categories;

        private String answerText;
        private String explanation;


        private Reference reference;

        private List<String> tags;

        private int score;

        private int weight;

        /**
         * When Gson fills an Object-typed field, a JSON object becomes a map, an array becomes a
         * list, and a number becomes a Double, so a JSON 3 comes back as 3.0. These three fields
         * survive Java serialization only if what they hold is serializable.
         */
        private Object payload;

        private Object extra;
        private Object metadata;

        /**
         * The key matches the field name, so the mapping is the same as the default. The
         * annotation keeps the JSON key "notes" even if the field is renamed.
         */
        @SerializedName("notes")
        private List<NoteDetailData> notes;

        public String getComment() {
            return comment;
        }

        public String getAnalysis() {
            return analysis;
        }

        public List<Option> getOptions() {
            return options;
        }

        /**
         * Declared after its getter. Field order in the class does not affect Gson or
         * serialization.
         */
        private List<Option> options;

        public String getText() {
            return text;
        }

        public String getKey() {
            return key;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public Object getPayload() {
            return payload;
        }

        public List<NoteDetailData> getNotes() {
            return notes;
        }

        public Object getMetadata() {
            return metadata;
        }

        public int getIndex() {
            return index;
        }

        public int getTotal() {
            return total;
        }

        public int getScore() {
            return score;
        }

        public Object getExtra() {
            return extra;
        }

        public int getWeight() {
            return weight;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getAnswerText() {
            return answerText;
        }

        public String getSolution() {
            return solution;
        }

        public List<Label> getLabels() {
            return labels;
        }

        public String getTip() {
            return explanation;
        }

        public String getHint() {
            return hint;
        }

        public String getTitle() {
            return title;
        }

        public Reference getReference() {
            return reference;
        }



        public boolean isFlagged() {
            return flagged;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setLabels(List<Label> labels) {
            this.labels = labels;
        }

        /**
         * Like options, solution and labels are declared below their accessors. Each stays null
         * until it is set or supplied by JSON.
         */
        private String solution;

        private List<Label> labels;

        /**
         * correct and selected are independent booleans. Nothing here limits how many options in a
         * list are marked correct or selected.
         */
        public static class Option  implements Serializable {
            private String text;
            private String id;
            private boolean correct;
            private boolean selected;

            public void setText(String text) {
                this.text = text;
            }

            public void setCorrect(boolean correct) {
                this.correct = correct;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getText() {
                return text;
            }

            public String getId() {
                return id;
            }

            public boolean isCorrect() {
                return correct;
            }

            public boolean isSelected() {
                return selected;
            }
        }


        /**
         * A name/value pair of strings, with the same shape as Category but a separate type.
         */
        public static class Label  implements Serializable {

            private String value;
            private String name;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * A name/value pair used in an answer's categories list. Both fields are null until set.
         */
        public static class Category  implements Serializable {

            private String value;
            private String name;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }



        /**
         * Refers to another item by name and id, both plain strings with no validation.
         */
        public static class Reference implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
