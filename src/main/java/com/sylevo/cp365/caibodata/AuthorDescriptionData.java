/*
 * An author's profile reply: code and message, then data with the introduction text, the author's
 * name and an image URL. All fields are read-only strings and stay null until filled.
 */
package com.sylevo.cp365.caibodata;

public class AuthorDescriptionData {
    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String introduction;
        private String author_name;
        private String image_url;

        public String getIntroduction() {
            return introduction;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
