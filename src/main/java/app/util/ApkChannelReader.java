package app.util;

import android.content.Context;

import com.normevo.box.BuildConfigClone;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.ImageInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.UpdateBean;
import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.data.bean.block.BlockContent;
import com.normevo.box.data.bean.content.BaseContent;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.data.bean.content.ImageContent;
import com.normevo.box.data.bean.content.MarketContent;
import com.normevo.box.data.bean.content.TextContent;
import com.normevo.box.data.bean.content.VideoContent;
import com.normevo.sdk.data.ApkBean;
import com.peldevia.apk.ApkEngine;

import java.util.List;

import app.image.SplashHelper;

/**
 * Helpers the pages share around apps and threads: the apk state of the apps a list shows (from
 * the ApkEngine), a thread's content split by kind, the start call's update as the box's update,
 * the second-app switch, and a stored switch.
 */
public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    /** Whether the splash offers the second app: the build allows it and it is not installed yet. */
    public static boolean isSecondAppOpened(Context context) {
        return BuildConfigClone.SECOND_APP_ENABLE && new SplashHelper(context).isSecondAppEnabled();
    }

    /** The update the SDK's start call reported, as the box's update bean. */
    public static UpdateBean toUpdateInfo(ApkBean apk) {
        if (apk == null) {
            return null;
        }
        UpdateBean bean = new UpdateBean();
        bean.appVersion = apk.appVersion;
        bean.md5 = apk.md5;
        bean.size = apk.size;
        bean.status = apk.status;
        bean.packageName = apk.packageName;
        bean.uri = apk.uri;
        bean.force = apk.force;
        return bean;
    }

    /** Sorts each thread's content into its text, image and video lists. */
    @SuppressWarnings("unchecked")
    public static void prepareThreads(List<ForumBoardThread> threads) {
        for (ForumBoardThread thread : threads) {
            List<String> texts = (List<String>) thread.getTextList();
            List<ImageInfo> images = (List<ImageInfo>) thread.getImageList();
            List<VideoInfo> videos = (List<VideoInfo>) thread.getVideoList();
            texts.clear();
            images.clear();
            videos.clear();
            for (BaseContent<?> content : thread.getContent()) {
                if (content instanceof TextContent && ((TextContent) content).getData() != null) {
                    texts.add(((TextContent) content).getData());
                } else if (content instanceof ImageContent) {
                    images.addAll(((ImageContent) content).getData());
                } else if (content instanceof VideoContent) {
                    videos.add(((VideoContent) content).getData());
                }
            }
        }
    }

    /** Gives the app of each thread, and the apps in its content, their apk state. */
    public static void attachApkEngine(ApkEngine engine, List<ForumBoardThread> threads) {
        for (ForumBoardThread thread : threads) {
            attachApkInfo(engine, thread.getApp());
            attachContentApkInfo(engine, thread.getContent());
        }
    }

    /** Gives the apps in a thread's content their apk state. */
    public static void attachContentApkInfo(ApkEngine engine, List<? extends BaseContent<?>> contents) {
        if (contents == null) {
            return;
        }
        for (BaseContent<?> content : contents) {
            if (content instanceof MarketContent) {
                attachApkInfo(engine, ((MarketContent) content).getData());
            }
        }
    }

    /** Gives the apps of each block their apk state. */
    public static void loadChannels(ApkEngine engine, List<? extends BaseBlock<?>> blocks) {
        for (BaseBlock<?> block : blocks) {
            BlockContent content = block.getContent();
            List<MarketInfo> apps = content == null ? null : content.getMarketList();
            if (apps != null) {
                for (MarketInfo app : apps) {
                    attachApkInfo(engine, app);
                }
            }
        }
    }

    /** Gives an app its apk state: the engine's info for its download url (on the union host). */
    public static void attachApkInfo(ApkEngine engine, MarketInfo app) {
        AndroidInfo android = app == null ? null : app.getAndroid();
        if (android == null || android.getUrl() == null) {
            return;
        }
        Long size = android.getPackageSize();
        android.getExtendInfo().set(engine.obtainApkInfo(
                MainBindingAdapterKt.toUnionUrl(android.getUrl()),
                android.getPackageName(),
                size == null ? 0L : size,
                app.getId()));
    }

    /** Stores a switch in the app's "SYS" preferences, where its readers look for it. */
    public static void output(Context context, String key, Boolean value) {
        context.getSharedPreferences("SYS", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
