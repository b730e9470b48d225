/*
 * Models a response with three optional parts, exercise, mock and real, each a plain bean with
 * getters and setters and no logic. ExerciseBean and RealBean have the same fields and both
 * implement BaseExercise, so code can read or fill either one through the interface without
 * knowing which it holds. MockBean carries only the existence flag, the show flag and an exercise
 * id, and does not implement the interface. Any part that is never set stays null, so callers have
 * to check each one before use.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import com.zenlazo.yixiaoerguo.new_enum.ExerciseType;

import java.util.List;

public class ExercisesExisEntity {

    /**
     * Each of the three parts stays null until set, and nothing here fills in defaults.
     */
    private ExerciseBean exercise;
    private MockBean mock;
    private RealBean real;

    public ExerciseBean getExercise() {
        return exercise;
    }

    public MockBean getMock() {
        return mock;
    }

    public RealBean getReal() {
        return real;
    }

    public void setExercise(ExerciseBean exercise) {
        this.exercise = exercise;
    }

    public void setMock(MockBean mock) {
        this.mock = mock;
    }

    public void setReal(RealBean real) {
        this.real = real;
    }

    /**
     * Common accessor contract for ExerciseBean and RealBean. MockBean lacks most of these fields
     * and stays outside it.
     */
    public interface BaseExercise {
        public int getAnswerNumber();

        public List<String> getAvatarImageUrls();

        public int getChapterNum();

        public int getExaminationNum();

        public String getExerciseId();

        public String getId();

        public String getName();

        /**
         * The getter is named getType while its setter is setExerciseType, so a value stored with
         * setExerciseType is read back through getType.
         */
        public ExerciseType getType();

        /**
         * isAsExist and isAsShowExercise are separate flags, and the code ties neither one to the
         * other.
         */
        public boolean isAsExist();

        public boolean isAsShowExercise();

        public void setAnswerNumber(int answerNumber);

        public void setAsExist(boolean asExist);

        public void setAsShowExercise(boolean asShowExercise);

        public void setAvatarImageUrls(List<String> avatarImageUrlrList);

        public void setChapterNum(int chapterNum);

        public void setExaminationNum(int examinationNum);

        public void setExerciseId(String exerciseId);

        public void setExerciseType(ExerciseType type);

        public void setId(String id);

        public void setName(String name);
    }

    /**
     * Plain field storage: every setter assigns the argument as given, and every getter returns
     * the stored value with no checks or conversions.
     */
    public static class ExerciseBean implements BaseExercise {
        /**
         * Unset numeric fields read as 0 and unset flags as false, so a missing count cannot be
         * told apart from a real zero.
         */
        private int answerNumber;
        private boolean asExist;
        private boolean asShowExercise;
        /**
         * The list reference is stored and returned as is, so changes made through the list
         * returned by the getter show up in the bean.
         */
        private List<String> avatarImageUrls;
        private int chapterNum;
        private int examinationNum;
        private String exerciseId;
        private String id;
        private String name;
        /**
         * Held by reference, and null until setExerciseType is called.
         */
        private ExerciseType type;

        @Override
        public int getAnswerNumber() {
            return answerNumber;
        }

        @Override
        public List<String> getAvatarImageUrls() {
            return avatarImageUrls;
        }

        @Override
        public int getChapterNum() {
            return chapterNum;
        }

        @Override
        public int getExaminationNum() {
            return examinationNum;
        }

        @Override
        public String getExerciseId() {
            return exerciseId;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public ExerciseType getType() {
            return type;
        }

        @Override
        public boolean isAsExist() {
            return asExist;
        }

        @Override
        public boolean isAsShowExercise() {
            return asShowExercise;
        }

        @Override
        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        @Override
        public void setAsExist(boolean asExist) {
            this.asExist = asExist;
        }

        @Override
        public void setAsShowExercise(boolean asShowExercise) {
            this.asShowExercise = asShowExercise;
        }

        @Override
        public void setAvatarImageUrls(List<String> avatarImageUrls) {
            this.avatarImageUrls = avatarImageUrls;
        }

        @Override
        public void setChapterNum(int chapterNum) {
            this.chapterNum = chapterNum;
        }

        @Override
        public void setExaminationNum(int examinationNum) {
            this.examinationNum = examinationNum;
        }

        @Override
        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        /**
         * Backs getType, and is the only method that sets the type field.
         */
        @Override
        public void setExerciseType(ExerciseType type) {
            this.type = type;
        }

        @Override
        public void setId(String id) {
            this.id = id;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Reduced form of an exercise: just the two flags and the exercise id, with no counts, names
     * or type.
     */
    public static class MockBean {

        /**
         * Defaults to false when unset, like the flags in the other two beans.
         */
        private boolean asExist;
        private boolean asShowExercise;
        private String exerciseId;

        public String getExerciseId() {
            return exerciseId;
        }

        public boolean isAsExist() {
            return asExist;
        }

        public boolean isAsShowExercise() {
            return asShowExercise;
        }

        public void setAsExist(boolean asExist) {
            this.asExist = asExist;
        }

        public void setAsShowExercise(boolean asShowExercise) {
            this.asShowExercise = asShowExercise;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }
    }

    /**
     * Holds the same fields and behaves the same as ExerciseBean. Being a distinct class, it
     * cannot be assigned to an ExerciseBean variable and is shared with it only through
     * BaseExercise.
     */
    public static class RealBean implements BaseExercise {
        private int answerNumber;
        private boolean asExist;
        private boolean asShowExercise;
        /**
         * Like ExerciseBean, this bean stores and returns the list by reference without copying.
         */
        private List<String> avatarImageUrls;
        private int chapterNum;
        private int examinationNum;
        private String exerciseId;
        private String id;
        private String name;
        /**
         * Null until setExerciseType is called.
         */
        private ExerciseType type;

        @Override
        public int getAnswerNumber() {
            return answerNumber;
        }

        @Override
        public List<String> getAvatarImageUrls() {
            return avatarImageUrls;
        }

        @Override
        public int getChapterNum() {
            return chapterNum;
        }

        @Override
        public int getExaminationNum() {
            return examinationNum;
        }

        @Override
        public String getExerciseId() {
            return exerciseId;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public ExerciseType getType() {
            return type;
        }

        @Override
        public boolean isAsExist() {
            return asExist;
        }

        @Override
        public boolean isAsShowExercise() {
            return asShowExercise;
        }

        @Override
        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        @Override
        public void setAsExist(boolean asExist) {
            this.asExist = asExist;
        }

        @Override
        public void setAsShowExercise(boolean asShowExercise) {
            this.asShowExercise = asShowExercise;
        }

        @Override
        public void setAvatarImageUrls(List<String> avatarImageUrls) {
            this.avatarImageUrls = avatarImageUrls;
        }

        @Override
        public void setChapterNum(int chapterNum) {
            this.chapterNum = chapterNum;
        }

        @Override
        public void setExaminationNum(int examinationNum) {
            this.examinationNum = examinationNum;
        }

        @Override
        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        /**
         * Writes the field that getType reads.
         */
        @Override
        public void setExerciseType(ExerciseType type) {
            this.type = type;
        }

        @Override
        public void setId(String id) {
            this.id = id;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }
    }
}
