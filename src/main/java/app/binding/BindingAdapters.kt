/*
 * Data-binding adapters that turn feed block models into configured views: third-party ad slots, a
 * banner backdrop tinted from its image, a paged banner carousel, block lists whose layout manager
 * and adapter depend on the content type, and gradient tag chips. The list and carousel adapters
 * store the bound content in the view's `R.id.tag`. Layout managers, decorations, adapters and
 * page setup are rebuilt only when that content changes, while the new list is submitted on every
 * bind. The ad binder also stores its ad content under that tag. The two private fields,
 * `tagColors` and `cacheOptions`, are shared by the chip and banner binders.
 */
package app.binding

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.normevo.box.R
import com.normevo.box.data.adapter.toDefaultUrl
import com.normevo.box.data.bean.BannerInfo
import com.normevo.box.data.bean.block.AdBlock
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlockContent
import com.normevo.box.data.bean.block.BlockContent
import com.normevo.box.data.bean.block.BlockListContent
import com.normevo.box.data.bean.block.GameInfoListBlockContent
import com.normevo.box.data.bean.block.TagListBlockContent
import com.normevo.box.data.bean.block.menu.BaseMenu
import com.normevo.sdk.tools.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView
import com.to.aboomy.pager2banner.ScaleInTransformer

import app.base.list.holder.DataBindingAdapter
import app.image.ListDiffUtil
import app.image.DividerItemDecoration
import app.grid.GridSpacingDecoration
import ads.provider.BannerAdProvider
import ads.provider.FeedTemplateAdProvider
import app.registry.listener.KeyListener
import app.registry.listener.BasicKeyListener
import core.util.DensityUtils
import kotlin.math.abs

// 绑定特殊事务
object BindingAdapters {

    /**
     * Fills an ad slot inside `layout`. The layout must contain `real_container` and
     * `ad_progress`, and `block` must be an `AdBlock` with non-null content; otherwise the `!!` or
     * the cast throws.
     */
    @BindingAdapter(value = ["bindBlockThirdAd"], requireAll = true)
    @JvmStatic
    fun bindBlockThirdAd(layout: LinearLayout, block: BaseBlock<BlockContent>) {
        val container = layout.findViewById<FrameLayout>(R.id.real_container)!!
        val progress = layout.findViewById<ProgressBar>(R.id.ad_progress)!!
        // The spinner starts visible and is hidden only by the branches below or by the provider's
        // listener callbacks.
        progress.visibility = View.VISIBLE
        val content = (block as AdBlock).content!!
        // Content of type "mine" gets a static placeholder text instead of a provider request, and
        // its content is not stored in the tag.
        if (content.type == "mine") {
            val unsupport = TextView(container.context)
            unsupport.text = "暂不支持自营广告"
            unsupport.setTextColor(container.context.resources.getColor(R.color.aw_color_cccccc))
            container.removeAllViews()
            container.addView(unsupport)
            progress.visibility = View.GONE
        } else {
            val activity = container.context as Activity
            // Ad width is 92% of the screen width, passed through `px2dip` and used as the
            // requested ad size.
            val screenWidth = ResourceUtils.px2dip(
                container.context,
                ResourceUtils.getWidth(container.context).times(0.92f)
            )
            // Height follows the block type. For a width of 330, a banner gets 165 and a feed gets
            // 275 (width / 6 * 5). Any other type gets -1.
            val screenHeight = when (block.type) {
                "ad:banner" -> screenWidth.div(2)
                "ad:feed" -> screenWidth.div(6).times(5)
                else -> -1
            }
            val params =
                mapOf(Pair("width", screenWidth), Pair("height", screenHeight))
            when (block.type) {
                "ad:banner" -> {
                    // The banner provider renders into `container`. Its `KeyListener` callbacks
                    // only toggle the spinner; every other callback is a no-op.
                    BannerAdProvider().showBannerAd(
                        activity,
                        "banner2/1",
                        params,
                        container,
                        object : KeyListener {
                            override fun add(key: String) {}

                            // A `remove` callback shows the spinner again.
                            override fun remove(key: String) {
                                progress.visibility = View.VISIBLE
                            }

                            override fun rename(oldKey: String, newKey: String?) {}

                            override fun clear() {}

                            override fun delete(oldKey: String) {}

                            override fun disable(oldKey: String) {}

                            // An `enable` callback hides the spinner.
                            override fun enable(newKey: String) {
                                progress.visibility = View.GONE
                            }
                        })
                }
                "ad:feed" -> {
                    // Requests a single feed ad into `container`. Only `remove`, `rename` and
                    // `clear` are overridden here, and `remove` shows the spinner again.
                    FeedTemplateAdProvider.loadFeedAd(
                        activity,
                        "feed",
                        params = params,
                        count = 1,
                        container = container,
                        listener = object : BasicKeyListener {
                            override fun remove(key: String) {
                                progress.visibility = View.VISIBLE
                            }

                            override fun rename(oldKey: String, newKey: String?) {}

                            override fun clear() {}
                        }
                    )
                }
                else -> {
                    // An unrecognised ad type loads nothing, so the spinner is hidden straight
                    // away.
                    progress.visibility = View.GONE
                }
            }
            layout.setTag(R.id.tag, content)
        }
    }

    /**
     * Tints `view` with the dominant colour of the banner's cover image. Image banners use
     * `imageInfo`, and all other types use the video's poster image. `preload` fetches the bitmap
     * without a display target, using the shared disk-cache options.
     */
    @BindingAdapter(value = ["bindBannerBottomBg"])
    @JvmStatic
    fun bindBannerBottomBg(view: View, banner: BannerInfo) {
        val uri = if (banner.type == "image") {
            banner.imageInfo?.uri
        } else {
            banner.videoInfo?.image?.uri
        }
        // With no usable URI, no request is made and the current background is kept.
        if (uri.isNullOrBlank()) return
        Glide.with(view).applyDefaultRequestOptions(cacheOptions)
            .asBitmap()
            .load(toDefaultUrl(uri))
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Palette runs asynchronously. If there is no bitmap or no dominant swatch,
                    // the background stays unchanged.
                    if (resource != null) {
                        // 用图片的主色作为背景
                        Palette.Builder(resource).generate { palette ->
                            palette?.dominantSwatch?.let { view.setBackgroundColor(it.rgb) }
                        }
                    }
                    // Returning false leaves Glide's normal result handling in place.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load leaves the background as it was.
                    return false
                }
            })
            .preload()
    }


    /**
     * Sets up the carousel only when the block content differs from the one stored in `R.id.tag`.
     * The item list is submitted on every call, so re-binding the same content only refreshes the
     * data.
     */
    @BindingAdapter(value = ["bindBlockBanner", "bindSubClickListener"], requireAll = true)
    @JvmStatic
    fun bindBlockBanner(
        banner: Banner,
        block: BaseBlock<BlockContent>,
        listener: View.OnClickListener,
    ) {
        if (banner.getTag(R.id.tag) != block.content) {
            banner.adapter = object : DataBindingAdapter<BigBannerBlockContent>(
                ListDiffUtil.createItemCallback(),
                19,
                12,
                null,
                BlockItemClickHandler(block, listener)
            ) {
                override fun getLayoutId(position: Int): Int {
                    return R.layout.item_block_subitem_image_banner
                }
            }
            banner.isAutoPlay = true
            // `realCount` is read right after a new adapter is attached, so turning starts here
            // only if the banner already reports more than one item.
            if (banner.realCount > 1) {
                banner.startTurning()
            }

            // 指示器样式与颜色
            val indicatorView = IndicatorView(banner.context)
            indicatorView.setIndicatorStyle(3)
            indicatorView.setIndicatorColor(-1)
            indicatorView.setIndicatorSelectorColor(banner.context.resources.getColor(R.color.colorPrimary))
            // Removing the old indicator's view before adding the new one keeps repeated set-ups
            // from stacking several indicators.
            banner.indicator?.let { banner.removeView(it.view) }
            banner.indicator = indicatorView
            banner.addView(indicatorView.view, banner.indicator.params)
            // The tag is recorded here, so the next bind with the same content skips this whole
            // block.
            banner.setTag(R.id.tag, block.content)
            val margin = DensityUtils.dip2px(banner.context, 12)
            val offset = DensityUtils.dip2px(banner.context, 10)
            banner.addPageTransformer(MarginPageTransformer(offset))
            // Reaches the `ViewPager2`'s inner `RecyclerView`, which is its first child, to pad it
            // so that neighbouring pages peek in.
            val recyclerView = banner.viewPager2.getChildAt(0) as RecyclerView
            //设置padding，显示一部分内容
            if (banner.viewPager2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                recyclerView.setPadding(
                    banner.viewPager2.paddingLeft,
                    margin + abs(offset),
                    banner.viewPager2.paddingRight,
                    margin + abs(offset)
                )
            } else {
                // Each side is padded by margin plus offset. With 12dp and 10dp, that is 22dp on
                // the left and right in horizontal mode.
                recyclerView.setPadding(
                    margin + abs(offset),
                    banner.viewPager2.paddingTop,
                    margin + abs(offset),
                    banner.viewPager2.paddingBottom
                )
            }
            // Without this, pages would be clipped at the padding and the peeking neighbours would
            // not show.
            recyclerView.clipToPadding = false
            banner.viewPager2.offscreenPageLimit = 1
            banner.loopPages = 4
            banner.addPageTransformer(ScaleInTransformer())
            // Carousel height is derived from the padded page width. If 22dp is 66px on a 1080px
            // screen, the step is 1080 - 132 = 948, and 948 / 3.1 = 305.8, so the height becomes
            // 305.
            val step = banner.context.resources.displayMetrics.widthPixels -
                    DensityUtils.dip2px(banner.context, 22) * 2
            banner.layoutParams.height = (step / 3.1f).toInt()
        }

        (banner.adapter as DataBindingAdapter<BigBannerBlockContent>)
            .submitList(block.content as BlockListContent<BigBannerBlockContent>)
    }

    /**
     * Chooses a layout manager, decoration and adapter from the runtime type of `block.content`.
     * Setup runs only when the content differs from the tag; the list is submitted on every call.
     */
    @BindingAdapter(value = ["bindBlockList", "bindSubClickListener"], requireAll = true)
    @JvmStatic
    fun bindBlockList(
        view: RecyclerView,
        block: BaseBlock<BlockContent>,
        listener: View.OnClickListener,
    ) {
        val resetLayout = view.getTag(R.id.tag) == null || view.getTag(R.id.tag) != block.content
        if (resetLayout) {
            // Only the decoration at index 0 is removed. Each branch below adds at most one
            // decoration, so a single one is replaced on reset.
            if (view.itemDecorationCount > 0) {
                view.removeItemDecoration(view.getItemDecorationAt(0))
            }
        }
        when (block.content) {
            is GameInfoListBlockContent -> {
                // Search results use a 2-column grid with no decoration.
                if (block.type == "app:list:search") {
                    if (resetLayout) {
                        val mLayoutManager = GridLayoutManager(view.context, 2)
                        view.layoutManager = mLayoutManager
                        view.adapter = SearchGridAdapter(
                            listener, block,
                            ListDiffUtil.createItemCallback<Any>(), 19, 12,
                            BlockItemClickHandler<Any>(block, listener)
                        )
                    }
                } else {
                    // "app:list:vertical" and "app:list:rank" lay out vertically with dividers.
                    // Every other game list scrolls horizontally with 5dp spacing.
                    val orientation =
                        if (block.type == "app:list:vertical" || block.type == "app:list:rank"
                        ) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
                    if (resetLayout) {
                        val mLayoutManager = LinearLayoutManager(view.context, orientation, false)
                        view.layoutManager = mLayoutManager
                        if (orientation == RecyclerView.HORIZONTAL) {
                            view.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(5)))
                        } else {
                            view.addItemDecoration(
                                DividerItemDecoration(
                                    view.context,
                                    1
                                )
                            )
                        }
                        view.adapter = MarketBlockAdapter(
                            orientation == RecyclerView.VERTICAL, listener, block,
                            ListDiffUtil.createItemCallback<Any>(), 19, 12,
                            BlockItemClickHandler<Any>(block, listener)
                        )
                    }
                }
                (view.adapter as? DataBindingAdapter<Any>)?.submitList((block.content as GameInfoListBlockContent).getMarketList())
            }
            is BigBannerBlockContent -> {
                // Banner content is shown as a single-item list inside a 1-column grid.
                if (resetLayout) {
                    val mLayoutManager = GridLayoutManager(view.context, 1)
                    view.layoutManager = mLayoutManager
                    view.adapter = BannerBlockAdapter(
                        listener, block,
                        ListDiffUtil.createItemCallback<Any>(), 19, 12,
                        BlockItemClickHandler<Any>(block, listener)
                    )
                }
                val data = when (block.content) {
                    is BigBannerBlockContent -> listOf(block.content as BigBannerBlockContent)
                    else -> null
                }
                (view.adapter as? DataBindingAdapter<Any>)?.submitList(data)
            }
            is TagListBlockContent -> {
                // Tags use a 4-column grid with 12dp spacing, and `true` is passed as the
                // decoration's third argument.
                if (resetLayout) {
                    val mLayoutManager =
                        GridLayoutManager(view.context, 4)
                    view.layoutManager = mLayoutManager
                    view.addItemDecoration(GridSpacingDecoration(4, DensityUtils.dp2px(12), true))
                    view.adapter = TagBlockAdapter(
                        listener, block,
                        ListDiffUtil.createItemCallback<Any>(), 19, 12,
                        BlockItemClickHandler<Any>(block, listener)
                    )
                }
                val data = (block.content as TagListBlockContent).tag
                (view.adapter as? DataBindingAdapter<Any>)?.submitList(data)
            }
            is BlockListContent<*> -> {
                // 当前只支持图标菜单
                if (block.type == "category:list:icon") {
                    // Icon menus hide the block title. Any other `BlockListContent` type is left
                    // without a layout manager or data.
                    block.showTitle.set(false)
                    val content = (block.content as BlockListContent<BaseMenu>)
                    if (resetLayout) {
                        view.layoutManager = GridLayoutManager(view.context, 5)
                        view.addItemDecoration(
                            GridSpacingDecoration(
                                5,
                                DensityUtils.dp2px(12), true
                            )
                        )
                        view.adapter = MenuBlockAdapter(
                            listener, block,
                            ListDiffUtil.createItemCallback<Any>(), 19, 12,
                            BlockItemClickHandler<Any>(block, listener)
                        )
                    }
                    (view.adapter as? DataBindingAdapter<Any>)?.submitList(
                        content as List<Any>
                    )
                }
            }
            else -> {
                // do nothing
            }
        }
        // The tag changes only on reset, so later binds with equal content skip the setup.
        if (resetLayout) {
            view.setTag(R.id.tag, block.content)
        }
    }

    /**
     * Gives a tag chip a gradient background chosen from its text, so the same string always gets
     * the same colour.
     */
    @BindingAdapter(value = ["bindBlockTagBg"])
    @JvmStatic
    fun bindBlockTagBg(view: TextView, tag: String) {
        (tag.hashCode() % tagColors.size).let {
            // `hashCode` can be negative, so the remainder ranges from -3 to 3 and `abs` keeps the
            // index in bounds. For example, a hash of -7 gives -7 % 4 = -3, which becomes index 3.
            val colors = tagColors[Math.min(Math.abs(it), tagColors.size - 1)].toInt()

            val bgDrawable = GradientDrawable()
            // The second colour keeps the RGB and replaces the alpha with (0.9 * 255).toInt() =
            // 229. The result is a fade from the opaque colour at the bottom to 90% opacity at the
            // top.
            bgDrawable.setColors(
                intArrayOf(
                    colors,
                    (colors and 0x00ffffff) or ((0.9f * 0xff).toInt() shl 24)
                )
            )
            bgDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            bgDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
            bgDrawable.cornerRadius = DensityUtils.dp2px(3).toFloat()
            view.background = bgDrawable
        }
    }

    /**
     * The literals are `Long` because they exceed `Int.MAX_VALUE`. `toInt()` keeps their low 32
     * bits as ARGB colour ints with full alpha.
     */
    private val tagColors = arrayOf(
        0xff0099ff,
        0xfffb646d,
        0xff768df7,
        0xffffc033,
    )

    /**
     * Caches both original and transformed data on disk; used by the banner background loads.
     */
    private val cacheOptions: RequestOptions =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL) as RequestOptions
}
