/*
 * Describes a file attached to a message and builds the URLs used to fetch it or a thumbnail of
 * it. When chatId is set, both the file and its thumbnail come from the file endpoint scoped to
 * that chat; otherwise they come from the CDN of the file's bucket. Width and height are reported
 * swapped for rotated files, and null numeric fields read as zero, so sizing code needs no null
 * checks.
 */
package com.dordavel.channel.plugin.android.model.rest;

import android.graphics.Point;

import com.dordavel.channel.plugin.android.model.entity.FileMeta;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.network.ServiceFactory;
import com.dordavel.channel.plugin.android.util.UriUtils;
import org.apache.commons.io.FilenameUtils;

import io.channel.desk.android.domain.entity.Entity;

import java.util.Locale;

public class File implements Entity, FileMeta, Previewable {
    public static final String CLASSNAME = "file";

    private String id;
    private String type;
    private String name;
    private Long size;
    private Integer width;
    private Integer height;
    private String bucket;
    private String key;

    private String chatId;
    private Integer orientation;
    private String previewKey;
    private Double duration;

    public File(
            String id,
            String type,
            String name,
            Long size,
            Integer width,
            Integer height,
            String bucket,
            String key
    ) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.size = size;
        this.width = width;
        this.height = height;
        this.bucket = bucket;
        this.key = key;
    }

    private String getBucketCdn() {
        return UriUtils.getCloudFrontUrl(bucket);
    }

    private String getPreviewKey() {
        // Thumbnails use the dedicated preview key when present, and otherwise the original file
        // key.
        return previewKey == null ? key : previewKey;
    }

    private boolean isRotated90() {
        // Orientation values 5 to 8 inclusive count as rotated. For example, orientation 6 with
        // width 400 and height 300 makes getWidth return 300 and getHeight return 400.
        return (orientation != null && orientation >= 5 && orientation <= 8);
    }

    public double getDuration() {
        return duration == null ? 0.0 : duration;
    }

    public String getExtension() {
        return FilenameUtils.getExtension(this.getName());
    }

    @Override
    public Integer getHeight() {
        if (isRotated90()) {
            return width == null ? 0 : width;
        }
        return height == null ? 0 : height;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    public long getSize() {
        return size == null ? 0 : size;
    }

    /**
     * Only images and videos get a sized thumbnail; any other type returns the plain file URL. For
     * example, point (200, 100) with no chatId gives the bucket CDN followed by
     * /thumb/200x100,cover/ and the preview key.
     */
    public String getThumbnailURL(Point point) {
        if (isPreviewable()) {
            if (chatId != null) {
                // Locale.US keeps the width and height digits in ASCII whatever the device locale
                // is.
                return String.format(
                        Locale.US,
                        "%s/cht/v1/front/user-chats/%s/messages/thumb?style=%dx%d&key=%s",
                        ServiceFactory.getFileEndPoint(),
                        chatId,
                        point.x,
                        point.y,
                        getPreviewKey()
                );
            }
            return String.format(
                    Locale.US,
                    "%s/thumb/%dx%d,cover/%s",
                    getBucketCdn(),
                    point.x,
                    point.y,
                    getPreviewKey()
            );
        }
        return getUrl();
    }

    public String getType() {
        // A null type reads as an empty string, so isImage and isVideo compare without null
        // checks.
        return type == null ? "" : type;
    }

    @Override
    public String getUrl() {
        if (chatId != null) {
            // Unlike getThumbnailURL, the full-file URL always uses the original key and never
            // previewKey.
            return String.format(
                    "%s/cht/v1/front/user-chats/%s/messages/file?key=%s",
                    ServiceFactory.getFileEndPoint(),
                    chatId,
                    key
            );
        }
        return String.format("%s/%s", getBucketCdn(), key);
    }

    @Override
    public Integer getWidth() {
        if (isRotated90()) {
            return height == null ? 0 : height;
        }
        return width == null ? 0 : width;
    }

    public boolean isImage() {
        return "image".equals(getType());
    }

    public boolean isPreviewable() {
        return isImage() || isVideo();
    }

    public boolean isVideo() {
        return "video".equals(getType());
    }
}
