/*
 * Part of the stand-in for the app's backend (see StandInServer): what each endpoint does, on the
 * Store's data, and the JSON it answers with. The JSON objects carry the field names of the app's
 * beans (ResponseBody, ResultBean, InitInfoBean, UserInfo, LoginBean, GoodsBean, HomeDataBean,
 * HomeTab, GoodsDetailBean, ResolveBean, ResourceTransBean, PddAuthStatusBean, MineInfoBean,
 * MineShouYi, OrderBean), built here from maps so that the server rests on no app class.
 */
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import server.Store.Category;
import server.Store.Goods;
import server.Store.Material;
import server.Store.Order;
import server.Store.Resource;
import server.Store.User;

/** The endpoints. Each takes the parsed request (with its session user, if any) and returns the envelope. */
final class Api {
    static final int OK = 10001;
    static final int SESSION_EXPIRED = 10002;
    static final int FAILED = 10003;
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final String base;

    Api(Store store) {
        this.store = store;
        this.base = store.base;
    }

    // ---------------------------------------------------------------- envelopes

    static Map<String, Object> ok(Object data) {
        Map<String, Object> body = obj("code", OK, "msg", "成功");
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }

    static Map<String, Object> fail(String msg) {
        return obj("code", FAILED, "msg", msg);
    }

    static Map<String, Object> expired() {
        return obj("code", SESSION_EXPIRED, "msg", "登录已过期，请重新登录");
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    /** One page of a list as ResultBean: items, wp (the offset of the next page) and isEnd. */
    private static Map<String, Object> page(List<?> all, String wp) {
        int from = offset(wp);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        List<Object> items = new ArrayList<>(from < to ? all.subList(from, to) : List.of());
        return obj("items", items, "wp", String.valueOf(Math.max(from, to)), "isEnd", to >= all.size(),
                "tip", all.isEmpty() ? "暂无数据" : "");
    }

    /** The page offset that wp names: empty for the first page, else the wp a previous page gave. */
    private static int offset(String wp) {
        if (wp == null || wp.isBlank()) {
            return 0;
        }
        int from = Integer.parseInt(wp.trim());
        if (from < 0) {
            throw new NumberFormatException(wp);
        }
        return from;
    }

    // ---------------------------------------------------------------- init, home, categories

    /** GET /app/v1/init/app: InitInfoBean, with the session user's info when logged in. */
    Map<String, Object> initApp(StandInServer.Request r) {
        return ok(obj("inRV", 0, "userInfo", r.user == null ? null : userInfo(r.user), "serviceConfig", serviceConfig()));
    }

    private Map<String, Object> serviceConfig() {
        return obj("fans", base + "h5/fans", "withDraw", base + "h5/withDraw", "invite", base + "h5/invite",
                "help", base + "h5/help", "userAgreement", base + "h5/userAgreement",
                "privacyPolicy", base + "h5/privacyPolicy", "withDrawNoticeUrl", base + "h5/withDrawNotice",
                "permissionsScenario", base + "h5/permissionsScenario", "sdkInfo", base + "h5/sdkInfo",
                "personalInfo", base + "h5/personalInfo");
    }

    /** GET /app/index/v1/getCategoryList: HomeBotTabBean, the home tabs. */
    Map<String, Object> categoryList(StandInServer.Request r) {
        List<Object> tabs = new ArrayList<>();
        for (Category c : store.categories) {
            tabs.add(obj("id", c.id, "title", c.title, "type", c.type, "icon", c.icon, "iconOn", c.iconOn,
                    "realCid", c.realCid));
        }
        return ok(obj("list", tabs));
    }

    /** GET /app/index/v1/index: HomeDataBean (banners, icon grid, brands, latest-orders barrage, inviter). */
    Map<String, Object> homeData(StandInServer.Request r) {
        List<Object> banners = new ArrayList<>();
        for (Resource b : store.banners) {
            banners.add(obj("id", String.valueOf(b.id), "title", b.title, "subTitle", b.subTitle, "image", b.image,
                    "linkType", b.linkType, "linkUrl", b.linkUrl, "isLogin", b.isLogin, "pddOauth", b.pddOauth,
                    "w", b.w, "h", b.h));
        }
        List<Object> icons = new ArrayList<>();
        for (Resource j : store.jingang) {
            // Jingang names the PDD flag "pddOuath".
            icons.add(obj("id", String.valueOf(j.id), "title", j.title, "subTitle", j.subTitle, "image", j.image,
                    "linkType", j.linkType, "linkUrl", j.linkUrl, "isLogin", j.isLogin, "pddOuath", j.pddOauth,
                    "w", j.w, "h", j.h));
        }
        List<Object> brands = new ArrayList<>();
        for (Goods g : store.goods) {
            if (brands.size() < 4 && g.subsidyPre) {
                brands.add(obj("id", brands.size() + 1, "image", store.media.image("brand-" + g.sign, 160, 80),
                        "itemImage", g.thumb));
            }
        }
        List<Order> latest = new ArrayList<>(store.orders);
        latest.sort(Comparator.comparing((Order o) -> o.created).reversed());
        List<Object> barrage = new ArrayList<>();
        for (Order o : latest.subList(0, Math.min(5, latest.size()))) {
            barrage.add(obj("avatar", o.buyerAvatar, "text", o.buyerName + " 刚刚买了 " + o.goods.name));
        }
        User inviter = r.user == null || r.user.inviterUid == null ? null : store.users.get(r.user.inviterUid);
        Map<String, Object> rmdUser = inviter == null ? obj("isShow", false)
                : obj("avatarUrl", inviter.avatar, "code", inviter.code, "isShow", true, "nickName", inviter.name,
                "title", "我的邀请人");
        return ok(obj("barrageList", barrage, "brandList", brands, "jingangList", icons, "bannerList", banners,
                "rmdUser", rmdUser, "topTagImg", store.topTagImg));
    }

    // ---------------------------------------------------------------- goods lists

    /** GET /app/item/v1/subsidyItemList?type&wp: type 1 subsidy goods, 2 hot goods by sales. */
    Map<String, Object> subsidyItems(StandInServer.Request r) {
        String type = r.param("type");
        List<Goods> list = new ArrayList<>();
        if ("1".equals(type)) {
            for (Goods g : store.goods) {
                if (g.subsidyPre || g.optimization || g.perquisiteCents > 0) {
                    list.add(g);
                }
            }
        } else if ("2".equals(type)) {
            list.addAll(store.goods);
            list.sort(Comparator.comparingLong((Goods g) -> g.sales).reversed());
        } else {
            return fail("列表类型错误");
        }
        return ok(page(goodsList(list), r.param("wp")));
    }

    /**
     * GET /app/item/v1/categoryItemList?optId&wp: the goods of one home category tab (optId = the
     * tab's id; 0 = every category). No Retrofit interface declares it; HomeBotTabFragmentVM's
     * HotTabHandler.categoryGoods(wp, optId) loads it. Same list shape as subsidyItemList.
     */
    Map<String, Object> categoryItems(StandInServer.Request r) {
        int optId;
        try {
            optId = Integer.parseInt(r.param("optId") == null ? "0" : r.param("optId").trim());
        } catch (NumberFormatException e) {
            return fail("分类错误");
        }
        if (optId != 0 && store.category(optId) == null) {
            return fail("分类不存在");
        }
        List<Goods> list = new ArrayList<>();
        for (Goods g : store.goods) {
            if (optId == 0 || g.categoryId == optId) {
                list.add(g);
            }
        }
        return ok(page(goodsList(list), r.param("wp")));
    }

    /**
     * GET /app/search/v1/search?search&sortType&wp: goods whose name, shop or category holds every
     * word of the keyword (or whose goodsSign the keyword holds), sorted by the PDD sort type.
     */
    Map<String, Object> search(StandInServer.Request r) {
        String keyword = r.param("search") == null ? "" : r.param("search").trim();
        int sortType;
        try {
            sortType = r.param("sortType") == null || r.param("sortType").isBlank() ? 0 : Integer.parseInt(r.param("sortType").trim());
        } catch (NumberFormatException e) {
            return fail("排序方式错误");
        }
        Comparator<Goods> order = sortOrder(sortType);
        if (sortType != 0 && order == null) {
            return fail("排序方式错误");
        }
        List<Goods> found = new ArrayList<>();
        Goods bySign = goodsInText(keyword);
        if (bySign != null) {
            found.add(bySign);
        } else {
            String[] words = keyword.toLowerCase(Locale.ROOT).split("\\s+");
            for (Goods g : store.goods) {
                Category c = store.category(g.categoryId);
                String text = (g.name + " " + g.shop + " " + (c == null ? "" : c.title)).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) {
                    all &= text.contains(w);
                }
                if (all) {
                    found.add(g);
                }
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return ok(page(goodsList(found), r.param("wp")));
    }

    /**
     * The PDD (Duoduo Jinbao) sort types: 0 relevance, 1/2 commission rate up/down, 3/4 price up/down,
     * 5/6 sales up/down, 7/8 coupon up/down, 9/10 price after coupon up/down.
     */
    private static Comparator<Goods> sortOrder(int sortType) {
        switch (sortType) {
            case 1: return Comparator.comparingInt(g -> g.rate);
            case 2: return Comparator.comparingInt((Goods g) -> g.rate).reversed();
            case 3: return Comparator.comparingLong(g -> g.priceCents);
            case 4: return Comparator.comparingLong((Goods g) -> g.priceCents).reversed();
            case 5: return Comparator.comparingLong(g -> g.sales);
            case 6: return Comparator.comparingLong((Goods g) -> g.sales).reversed();
            case 7: return Comparator.comparingLong(g -> g.couponCents);
            case 8: return Comparator.comparingLong((Goods g) -> g.couponCents).reversed();
            case 9: return Comparator.comparingLong(Goods::discountCents);
            case 10: return Comparator.comparingLong(Goods::discountCents).reversed();
            default: return null;
        }
    }

    private List<Object> goodsList(List<Goods> list) {
        List<Object> items = new ArrayList<>();
        for (Goods g : list) {
            List<Object> buyers = new ArrayList<>();
            for (String[] b : g.buyers) {
                buyers.add(obj("name", b[0], "avatar", b[1]));
            }
            String earn = Store.money(g.earnCents());
            items.add(obj("goodsSign", g.sign, "goodsName", g.name, "shopName", g.shop,
                    "goodsThumbnailUrl", g.thumb, "goodsPrice", Store.money(g.priceCents),
                    "goodsDiscountPrice", Store.money(g.discountCents()), "couponPrice", amount(g.couponCents),
                    "earnAmount", earn, "allIncome", earn, "rebateAmount", earn, "rate", String.valueOf(g.rate),
                    "perquisite", amount(g.perquisiteCents), "subsidyAmount", amount(g.perquisiteCents),
                    "reward", amount(g.rewardCents), "salesTip", salesTip(g.sales),
                    "pddSubsidyPre", subsidyPre(g), "pddOptimization", optimization(g), "userList", buyers));
        }
        return items;
    }

    /** Zero is "0", which the beans' isShow...() helpers take as nothing to show. */
    private static String amount(long cents) {
        return cents == 0 ? "0" : Store.money(cents);
    }

    private static String salesTip(long sales) {
        if (sales >= 10000) {
            String wan = java.math.BigDecimal.valueOf(sales / 1000, 1).stripTrailingZeros().toPlainString();
            return "已售" + wan + "万+";
        }
        return "已售" + sales;
    }

    private static Map<String, Object> subsidyPre(Goods g) {
        return !g.subsidyPre ? null : obj("pddSubsidyPreStatus", true, "pddSubsidyPreTimeText", g.subsidyPreTime,
                "pddSubsidyPreMoney", Store.moneyValue(g.perquisiteCents));
    }

    private static Map<String, Object> optimization(Goods g) {
        return !g.optimization ? null : obj("pddOptimizationStatus", true, "pddOptimizationTimeText", g.optimizationTime,
                "pddOptimizationMoney", Store.moneyValue(g.earnCents()));
    }

    // ---------------------------------------------------------------- goods detail

    /** GET /app/item/v1/itemInfo?goodsSign: GoodsDetailBean {item}, with the buttons for the viewer's role. */
    Map<String, Object> goodsDetail(StandInServer.Request r) {
        Goods g = store.goodsBySign(r.param("goodsSign"));
        if (g == null) {
            return fail("商品不存在或已下架");
        }
        boolean role2C = r.user == null || isC(r.user);
        boolean coupon = g.couponCents > 0;
        String bottomText = role2C ? "" : g.rewardCents > 0 ? "下单可得礼金¥" + Store.money(g.rewardCents)
                : g.perquisiteCents > 0 ? "限时补贴¥" + Store.money(g.perquisiteCents) : "";
        List<Object> materials = new ArrayList<>();
        for (Material m : g.materials) {
            materials.add(obj("content", m.content, "imageList", m.images, "video", m.video,
                    "videoCoverImage", m.videoCover));
        }
        Map<String, Object> item = obj("goodsSign", g.sign, "goodsName", g.name, "shopName", g.shop,
                "goodsPrice", Store.moneyValue(g.priceCents), "goodsDiscountPrice", Store.moneyValue(g.discountCents()),
                "couponPrice", amount(g.couponCents), "couponRemainQuantity", String.valueOf(g.couponRemain),
                "perquisite", amount(g.perquisiteCents), "earnAmount", Store.money(g.earnCents()),
                "salesTip", salesTip(g.sales), "auctionImages", g.images, "detailImages", g.detailImages,
                "bottomLeftBtnText", role2C ? "分享" : "分享赚",
                "bottomRightBtnText", coupon ? "领券购买" : "立即购买",
                "bottomText2", coupon ? "券后¥" + Store.money(g.discountCents()) : "¥" + Store.money(g.priceCents),
                "bottomText", bottomText, "role2C", role2C, "materialInfo", materials);
        return ok(obj("item", item));
    }

    private static boolean isC(User user) {
        return user.identity < 11 && user.isCustomer < 11;
    }

    // ---------------------------------------------------------------- clipboard resolve, links

    /**
     * POST app/search/v1/resolveSearch (form keyWord): finds the goods that copied text names, by
     * goodsSign (alone or inside a link) or by title; ispop says whether the app should show it.
     */
    Map<String, Object> resolveSearch(StandInServer.Request r) {
        String text = r.param("keyWord") == null ? "" : r.param("keyWord").trim();
        Goods g = goodsInText(text);
        if (g == null) {
            g = goodsByTitle(text);
        }
        if (g == null) {
            return ok(obj("ispop", false));
        }
        Map<String, Object> item = obj("goodsSign", g.sign, "goodsName", g.name, "goodsThumbnailUrl", g.thumb,
                "goodsPrice", Store.money(g.priceCents), "goodsDiscountPrice", Store.money(g.discountCents()),
                "couponPrice", amount(g.couponCents), "earnAmount", Store.money(g.earnCents()),
                "rate", String.valueOf(g.rate), "perquisite", amount(g.perquisiteCents),
                "isNeedPddAuth", r.user != null && !r.user.pddAuthorized ? 1 : 0,
                "linkParams", "goodsSign=" + g.sign, "pddSubsidyPre", subsidyPre(g), "pddOptimization", optimization(g));
        return ok(obj("ispop", true, "item", item));
    }

    /** The goods whose goodsSign the text holds (the sign alone, or a goods link that carries it). */
    private Goods goodsInText(String text) {
        for (Goods g : store.goods) {
            if (!text.isEmpty() && text.contains(g.sign)) {
                return g;
            }
        }
        return null;
    }

    /** The goods whose title the text holds, or (for 4 characters or more) whose title holds the text. */
    private Goods goodsByTitle(String text) {
        String t = text.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
        if (t.isEmpty()) {
            return null;
        }
        Goods best = null;
        for (Goods g : store.goods) {
            String name = g.name.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
            if (t.contains(name)) {
                return g;
            }
            if (t.length() >= 4 && name.contains(t) && (best == null || g.sales > best.sales)) {
                best = g;
            }
        }
        return best;
    }

    /** GET /app/item/v1/itemShare?goodsSign: ResourceTransBean, the viewer's promotion link and share text. */
    Map<String, Object> itemShare(StandInServer.Request r) {
        Goods g = store.goodsBySign(r.param("goodsSign"));
        if (g == null) {
            return fail("商品不存在或已下架");
        }
        String url = base + "h5/goods?goodsSign=" + enc(g.sign) + "&pid=" + enc(r.user.uid);
        String appUrl = pddGoodsLink(g) + "&pid=" + enc(r.user.uid);
        StringBuilder copy = new StringBuilder("【").append(g.name).append("】\n");
        copy.append("原价¥").append(Store.money(g.priceCents));
        if (g.couponCents > 0) {
            copy.append(" 券后¥").append(Store.money(g.discountCents()))
                    .append("\n领券立减").append(Store.money(g.couponCents)).append("元");
        }
        copy.append("\n下单链接：").append(url);
        return ok(obj("h5Url", url, "linkType", "goods", "linkUrl", url, "shareImage", g.thumb,
                "shareText", g.name, "shareUrl", url,
                "shareInfo", obj("copyText", copy.toString(), "appUrl", appUrl, "url", url)));
    }

    /** GET /app/link/v1/pddSubsidyItemLink?goodsSign: the subsidy page link of a PDD subsidy/optimisation goods. */
    Map<String, Object> pddSubsidyItemLink(StandInServer.Request r) {
        Goods g = store.goodsBySign(r.param("goodsSign"));
        if (g == null) {
            return fail("商品不存在或已下架");
        }
        if (!g.subsidyPre && !g.optimization) {
            return fail("该商品暂无补贴活动");
        }
        if (!r.user.pddAuthorized) {
            return fail("请先完成拼多多授权");
        }
        String url = base + "h5/subsidy?goodsSign=" + enc(g.sign) + "&pid=" + enc(r.user.uid);
        return ok(obj("h5Url", url, "linkType", "pddSubsidy", "linkUrl", url, "shareImage", g.thumb,
                "shareText", g.name, "shareUrl", url,
                "shareInfo", obj("copyText", "【补贴】" + g.name + "\n" + url, "appUrl", url, "url", url)));
    }

    /** GET /app/link/v1/adTransLink?id: ResourceTransBean of a banner or icon-grid entry. */
    Map<String, Object> adTransLink(StandInServer.Request r) {
        Resource res;
        try {
            res = store.resource(Integer.parseInt(r.param("id") == null ? "" : r.param("id").trim()));
        } catch (NumberFormatException e) {
            res = null;
        }
        if (res == null) {
            return fail("活动不存在或已结束");
        }
        if (res.isLogin == 1 && r.user == null) {
            return expired();
        }
        String h5 = base + "h5/resource/" + res.id;
        String link = res.linkUrl;
        if (r.user != null && !"route".equals(res.linkType)) {
            h5 += "?pid=" + enc(r.user.uid);
            link += (link.contains("?") ? "&" : "?") + "pid=" + enc(r.user.uid);
        }
        return ok(obj("id", res.id, "h5Url", h5, "linkType", res.linkType, "linkUrl", link, "shareImage", res.image,
                "shareText", res.title + " " + res.subTitle, "shareUrl", h5,
                "shareInfo", obj("copyText", res.title + "\n" + h5, "appUrl", link, "url", h5)));
    }

    /** GET /app/pddOuath/v1/ouathInfo: PddAuthStatusBean; the h5Url page authorises the user. */
    Map<String, Object> pddAuthInfo(StandInServer.Request r) {
        String url = base + "h5/pddAuth?u=" + enc(r.user.uid);
        return ok(obj("isNeedAuth", !r.user.pddAuthorized, "h5Url", url,
                "appUrl", "pinduoduo://com.xunmeng.pinduoduo/duo_auth.html?u=" + enc(r.user.uid)));
    }

    // ---------------------------------------------------------------- login

    /**
     * POST app/login/v1/login?code: WeChat login. The code stands for the WeChat user whose openId is
     * "openid_" + code. A known openId logs that user in; an unknown one answers isNew with the
     * appOpenId, which bindPhone then binds to a phone number.
     */
    Map<String, Object> loginByCode(StandInServer.Request r) {
        String code = r.param("code");
        if (code == null || code.isBlank()) {
            return fail("微信授权失败");
        }
        String openId = "openid_" + code.trim();
        User user = store.userByOpenId(openId);
        if (user == null) {
            return ok(obj("appOpenId", openId, "isNew", true, "success", false));
        }
        return ok(login(user, openId, false));
    }

    /** POST /app/login/v1/getCaptcha?phone&appOpenId: sends (records) a 4-digit SMS code for the phone (the app takes 4 digits). */
    Map<String, Object> getCaptcha(StandInServer.Request r) {
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        store.sendCaptcha(phone);
        return ok(null);
    }

    /**
     * POST /app/login/v1/bindPhone?phone&code&appOpenId: phone login with the SMS code; makes the
     * account when the phone is new, and binds the WeChat openId when one is given.
     */
    Map<String, Object> bindPhone(StandInServer.Request r) {
        String phone = r.param("phone");
        String openId = r.param("appOpenId");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (!store.useCaptcha(phone, r.param("code"))) {
            return fail("验证码错误或已过期");
        }
        User user = store.userByPhone(phone);
        if (openId != null && !openId.isBlank()) {
            User holder = store.userByOpenId(openId);
            if (holder != null && holder != user) {
                return fail("该微信已绑定其他手机号");
            }
        }
        boolean created = user == null;
        if (created) {
            user = store.createUser(phone);
        }
        if (openId != null && !openId.isBlank()) {
            user.openId = openId;
        }
        return ok(login(user, user.openId, created));
    }

    /** POST /app/userbind/code?code: binds an inviter's code; the user becomes a member with a code of their own. */
    Map<String, Object> bindUserCode(StandInServer.Request r) {
        String code = r.param("code") == null ? "" : r.param("code").trim();
        if (code.isEmpty()) {
            return fail("请输入邀请口令");
        }
        User inviter = store.userByInviteCode(code);
        if (inviter == null) {
            return fail("口令不存在");
        }
        if (inviter == r.user) {
            return fail("不能绑定自己的口令");
        }
        if (r.user.inviterUid != null) {
            return fail("已绑定过邀请口令");
        }
        store.bindInviter(r.user, inviter);
        return ok(obj("success", true, "isNew", false, "sign", r.user.token, "appOpenId", r.user.openId,
                "userInfo", userInfo(r.user)));
    }

    private Map<String, Object> login(User user, String openId, boolean isNew) {
        String token = store.issueToken(user);
        return obj("appOpenId", openId, "isNew", isNew, "success", true, "sign", token, "userInfo", userInfo(user));
    }

    /** GET /app/user/v1/logOut: ends the session (its token stops working); fine when already out. */
    Map<String, Object> logOut(StandInServer.Request r) {
        if (r.user != null) {
            r.user.token = null;
        }
        return ok(null);
    }

    /** GET /app/user/v1/cancel: cancels the account: the user, the session and the phone/WeChat binding go. */
    Map<String, Object> cancel(StandInServer.Request r) {
        store.cancel(r.user);
        return ok(null);
    }

    // ---------------------------------------------------------------- mine

    Map<String, Object> userInfo(User user) {
        String phone = user.phone == null ? "" : user.phone.substring(0, 3) + "****" + user.phone.substring(7);
        return obj("uid", user.uid, "userId", user.uid, "name", user.name, "avatar", user.avatar, "phone", phone,
                "code", user.code, "identity", user.identity, "isCustomer", user.isCustomer,
                "roleLevelImg", store.roleLevelImg(user));
    }

    /** GET app/user/v1/info: MineInfoBean. */
    Map<String, Object> mineInfo(StandInServer.Request r) {
        return ok(obj("inRV", 0, "userInfo", userInfo(r.user)));
    }

    /** GET /app/profit/v1/index: MineShouYi, worked out from the orders that earn the user money. */
    Map<String, Object> profitIndex(StandInServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, Long> e : store.profit(r.user, LocalDateTime.now()).entrySet()) {
            data.put(e.getKey(), Store.money(e.getValue()));
        }
        data.put("notice", "已到账收益可提现，每月25日结算上月收益");
        data.put("noticeLink", base + "h5/withDrawNotice");
        return ok(data);
    }

    // ---------------------------------------------------------------- orders

    /**
     * GET app/order/v1/getOrderList (query map): the session user's orders.
     * orderRole 1 (default) normal orders, 2 after-sales; belong 1 the user's promotions, 2 the
     * user's fans' promotions, 0 (default) the user's own (with orderRole 2 also the fans');
     * platformStatus 0 all, 1 about to be credited, 2 credited, 3 invalid; keyWord matches the
     * order number or the goods title; wp pages. Newest first.
     */
    Map<String, Object> orderList(StandInServer.Request r) {
        int role, belong, platformStatus;
        try {
            role = intParam(r, "orderRole", 1);
            belong = intParam(r, "belong", 0);
            platformStatus = intParam(r, "platformStatus", 0);
        } catch (NumberFormatException e) {
            return fail("参数错误");
        }
        if ((role != 1 && role != 2) || belong < 0 || belong > 2 || platformStatus < 0 || platformStatus > 3) {
            return fail("参数错误");
        }
        String keyWord = r.param("keyWord") != null ? r.param("keyWord") : r.param("keyword");
        String key = keyWord == null ? "" : keyWord.trim().toLowerCase(Locale.ROOT);
        User me = r.user;
        Predicate<Order> mine = o -> o.ownerUid.equals(me.uid);
        Predicate<Order> fans = o -> store.isFansOrder(me, o);
        Predicate<Order> whose = belong == 1 ? mine : belong == 2 ? fans : role == 2 ? mine.or(fans) : mine;
        List<Order> found = new ArrayList<>();
        for (Order o : store.orders) {
            boolean roleOk = role == 2 ? o.status == 5 : o.status != 5;
            boolean statusOk = role == 2 || platformStatus == 0
                    || (platformStatus == 1 && (o.status == 1 || o.status == 2))
                    || (platformStatus == 2 && o.status == 3) || (platformStatus == 3 && o.status == 4);
            boolean keyOk = key.isEmpty() || o.orderNo.toLowerCase(Locale.ROOT).contains(key)
                    || o.goods.name.toLowerCase(Locale.ROOT).contains(key);
            if (roleOk && statusOk && keyOk && whose.test(o)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((Order o) -> o.created).reversed());
        List<Object> items = new ArrayList<>();
        for (Order o : found) {
            items.add(order(me, o));
        }
        return ok(page(items, r.param("wp")));
    }

    private static int intParam(StandInServer.Request r, String name, int fallback) {
        String value = r.param(name);
        return value == null || value.isBlank() ? fallback : Integer.parseInt(value.trim());
    }

    private static final String[] STATUS_NAMES = {"", "已付款", "已收货", "已结算", "已失效", "售后中"};
    private static final String[] STATUS_TITLES = {"", "预估收入", "预估收入", "到账收入", "失效收入", "售后退款"};

    private Map<String, Object> order(User viewer, Order o) {
        long income = store.income(viewer, o);
        boolean fansOrder = !o.ownerUid.equals(viewer.uid);
        User owner = store.users.get(o.ownerUid);
        String nick = fansOrder && owner != null ? owner.name : o.buyerName;
        String avatar = fansOrder && owner != null ? owner.avatar : o.buyerAvatar;
        return obj("id", o.id, "orderNo", o.orderNo, "goodsSign", o.goods.sign, "title", o.goods.name,
                "image", o.goods.thumb, "createTime", TIME.format(o.created), "payAmount", Store.money(o.payCents),
                "userTotalFee", Store.money(income), "incomeInfo", "¥" + Store.money(income),
                "statusName", STATUS_NAMES[o.status], "statusTitle", STATUS_TITLES[o.status],
                "statusValue", "¥" + Store.money(o.status == 5 ? o.payCents : income),
                "settleTime", o.settled == null ? "" : TIME.format(o.settled),
                "invalidTime", o.invalid == null ? "" : TIME.format(o.invalid),
                "protectionFinishTime", o.status <= 3 ? TIME.format(o.created.plusDays(15)) : "",
                "buyStatus", o.buyStatus, "orderStatus", o.status,
                "userInfo", obj("nickName", nick, "avatar", avatar));
    }

    // ---------------------------------------------------------------- web pages

    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("fans", "粉丝规则");
        PAGES.put("withDraw", "提现");
        PAGES.put("invite", "邀请好友");
        PAGES.put("help", "常见问题");
        PAGES.put("userAgreement", "用户协议");
        PAGES.put("privacyPolicy", "隐私政策");
        PAGES.put("withDrawNotice", "提现返利规则");
        PAGES.put("permissionsScenario", "权限使用说明");
        PAGES.put("sdkInfo", "第三方SDK说明");
        PAGES.put("personalInfo", "个人信息收集清单");
    }

    /**
     * The web pages the links point at (/h5/...): the service pages, a goods landing page, the
     * subsidy page, a resource page, and the PDD authorisation page, which authorises user u.
     * Null for an unknown page.
     */
    String page(StandInServer.Request r) {
        String name = r.path.substring("/h5/".length());
        if (PAGES.containsKey(name)) {
            return html(PAGES.get(name), "<p>" + PAGES.get(name) + "（测试环境页面）</p>");
        }
        if (name.equals("subsidy") && r.param("goodsSign") == null) {
            StringBuilder list = new StringBuilder();
            for (Goods g : store.goods) {
                if (g.subsidyPre || g.optimization) {
                    list.append(goodsCard(g, true));
                }
            }
            return html("百亿补贴", list.toString());
        }
        if (name.equals("goods") || name.equals("subsidy")) {
            Goods g = store.goodsBySign(r.param("goodsSign"));
            if (g == null) {
                return null;
            }
            String title = name.equals("subsidy") ? "百亿补贴" : "领券下单";
            return html(title, goodsCard(g, name.equals("subsidy")));
        }
        if (name.startsWith("resource/")) {
            try {
                Resource res = store.resource(Integer.parseInt(name.substring("resource/".length())));
                return res == null ? null : html(res.title, "<img src=\"" + res.image + "\"><p>" + esc(res.subTitle) + "</p>");
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (name.equals("pddAuth")) {
            User user = r.param("u") == null ? null : store.users.get(r.param("u"));
            if (user == null) {
                return html("拼多多授权", "<p>授权失败：用户不存在</p>");
            }
            user.pddAuthorized = true;
            return html("拼多多授权", "<p>授权成功</p>");
        }
        return null;
    }

    /** A goods on a page; on the subsidy page its button hands the PDD link to the app's Jinbao bridge. */
    private static String goodsCard(Goods g, boolean subsidy) {
        String card = "<img src=\"" + g.thumb + "\"><h2>" + esc(g.name) + "</h2><p>" + esc(g.shop)
                + "</p><p>券后¥" + Store.money(g.discountCents()) + " 原价¥" + Store.money(g.priceCents) + "</p>";
        return !subsidy ? card : card + "<button onclick=\"window.ddjbsdk_native_obj.jumpUrl('', '" + pddGoodsLink(g)
                + "', '')\">去拼多多抢购</button>";
    }

    /** The goods' coupon page in the PDD app. */
    private static String pddGoodsLink(Goods g) {
        return "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_sign=" + enc(g.sign);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
