/*
 * Holds one uploaded file's details as plain strings with getters and setters. The one exception
 * is `getFileNameLink`, which pulls a link out of an HTML snippet stored in `fileNameLink`.
 */
package com.brilerio.faciltymgt.viewUploadedFile;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileModel {
    private String fileNameLink;
    private String fileType;
    private String removeOnClick;
    private String fileName;
    private String movement;
    private String uploadTime;
    private String userName;

    public FileModel(String fileNameLink, String fileType, String removeOnClick, String fileName, String movement, String uploadTime, String username) {
        this.fileNameLink = fileNameLink;
        this.fileType = fileType;
        this.removeOnClick = removeOnClick;
        this.fileName = fileName;
        this.movement = movement;
        this.uploadTime = uploadTime;
        this.userName = username;
    }

    /**
     * `fileNameLink` must not be null, since a matcher is built on it directly. Example: for `<a
     * href="docs/a.pdf">a</a>` the lazy `.*?` stops at the first closing quote and matches
     * `href="docs/a.pdf"`. Removing "href=" leaves `"docs/a.pdf"`, and removing the quotes gives
     * docs/a.pdf. With no match, the whole stored string goes through the same two removals.
     */
    public String getFileNameLink() {
        String url = fileNameLink;

        // Compile regular expression
        String pattern = "href=\".*?\"";
        Pattern hrefPattern = Pattern.compile(pattern);

        // Match regex against input
        Matcher matcher = hrefPattern.matcher(fileNameLink);


        // Keep only the first href attribute, if any
        if (matcher.find()) {
            Log.e("match found", matcher.group(0));
            url = matcher.group(0);
        }
        // `replaceAll` removes every occurrence, not just the leading one; the parentheses only
        // group and do not change what matches.
        String withoutHref = url.replaceAll("(href=)", "");
        String link = withoutHref.replaceAll("\"", "");
        Log.e("filenamelink", link);
        return link;
    }

    public void setFileNameLink(String fileNameLink) {
        this.fileNameLink = fileNameLink;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getRemoveOnClick() {
        return removeOnClick;
    }

    public void setRemoveOnClick(String removeOnClick) {
        this.removeOnClick = removeOnClick;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMovement() {
        return movement;
    }

    public void setMovement(String movement) {
        this.movement = movement;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
