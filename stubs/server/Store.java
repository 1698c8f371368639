/*
 * Part of the stand-in for the app's backend (see StandInServer): the in-memory data it works on
 * (users and their sessions, SMS codes, categories, banners, icon-grid entries, goods with their
 * materials, orders) and the seed it starts with.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The stand-in's data. Not thread-safe: the server calls it under one lock. */
final class Store {

    static final class User {
        String uid;
        String name;
        String avatar;
        String phone;
        /** The user's own invite code ("口令"); empty until the user has bound an inviter's code. */
        String code = "";
        /** 0 ordinary ("C") user, 11 member, 21 team leader (sees fans); see UserInfo.isC. */
        int identity;
        int isCustomer;
        String openId;
        /** The current session token (LoginBean.sign); null when logged out. */
        String token;
        String inviterUid;
        boolean pddAuthorized;
        long withdrawnCents;
    }

    static final class Category {
        int id;
        String title;
        /** "subsidy", "hotRmd" or "category" (HomeBotTabFragmentVM picks the list by it). */
        String type;
        String icon = "";
        String iconOn = "";
        int realCid;
    }

    /** A banner or an icon-grid ("金刚区") entry. */
    static final class Resource {
        int id;
        String title;
        String subTitle;
        String image;
        /** "h5" (a web page), "route" (an in-app exampleapp:// link) or "pdd" (a promotion page). */
        String linkType;
        String linkUrl;
        int isLogin;
        int pddOauth;
        int w;
        int h;
    }

    static final class Material {
        String content;
        List<String> images = new ArrayList<>();
        String video;
        String videoCover;
    }

    static final class Goods {
        String sign;
        String name;
        String shop;
        int categoryId;
        long priceCents;
        long couponCents;
        int couponRemain;
        /** Commission rate in percent. */
        int rate;
        long sales;
        /** Platform subsidy ("补贴"). */
        long perquisiteCents;
        /** Cash gift ("礼金") for promoters. */
        long rewardCents;
        boolean subsidyPre;
        String subsidyPreTime;
        boolean optimization;
        String optimizationTime;
        String thumb;
        List<String> images = new ArrayList<>();
        List<String> detailImages = new ArrayList<>();
        List<Material> materials = new ArrayList<>();
        /** Recent buyers: {name, avatar}. */
        List<String[]> buyers = new ArrayList<>();

        long discountCents() {
            return Math.max(0, priceCents - couponCents);
        }

        /** What a promoter earns on one sale: the price after coupon times the rate. */
        long earnCents() {
            return percent(discountCents(), rate);
        }
    }

    static final class Order {
        long id;
        String orderNo;
        Goods goods;
        /** The user whose link the order came through ("我的推广" of that user, "粉丝推广" of the inviter). */
        String ownerUid;
        String buyerName;
        String buyerAvatar;
        long payCents;
        long commissionCents;
        /** 1 paid, 2 received, 3 settled, 4 invalid, 5 after-sales (refund). */
        int status;
        /** 1 bought by someone through the owner's share ("推"), 2 the owner's own purchase ("买"). */
        int buyStatus;
        LocalDateTime created;
        LocalDateTime settled;
        LocalDateTime invalid;
    }

    static final class Captcha {
        final String code;
        final LocalDateTime expires;

        Captcha(String code, LocalDateTime expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** The share of a fan's commission that the inviter earns ("粉丝推广"). */
    static final int FANS_SHARE_PERCENT = 20;

    final String base;
    final Media media;
    final List<Category> categories = new ArrayList<>();
    final List<Resource> banners = new ArrayList<>();
    final List<Resource> jingang = new ArrayList<>();
    final List<Goods> goods = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    /** Users by uid; a cancelled account is removed. */
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Captcha> captchas = new HashMap<>();
    /** The last SMS code sent to each phone, kept for tests (captchas forgets used codes). */
    final Map<String, String> sentCaptchas = new HashMap<>();
    final String roleMemberImg;
    final String roleLeaderImg;
    final String defaultAvatar;
    final String topTagImg;
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 100001;
    private long nextOrderId = 1;

    Store(String base) {
        this.base = base;
        this.media = new Media(base);
        roleMemberImg = media.image("role-member", 96, 32);
        roleLeaderImg = media.image("role-leader", 96, 32);
        defaultAvatar = media.image("avatar-default", 96, 96);
        topTagImg = media.image("home-top-tag", 200, 48);
        seed(LocalDateTime.now());
    }

    // ---------------------------------------------------------------- users and sessions

    User userBySession(String uid, String token) {
        if (uid == null || uid.isEmpty() || token == null || token.isEmpty()) {
            return null;
        }
        User user = users.get(uid);
        return user != null && token.equals(user.token) ? user : null;
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    User userByOpenId(String openId) {
        for (User user : users.values()) {
            if (openId.equals(user.openId)) {
                return user;
            }
        }
        return null;
    }

    User userByInviteCode(String code) {
        for (User user : users.values()) {
            if (!user.code.isEmpty() && user.code.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    /** Starts a new session for the user; an older token of that user stops working. */
    String issueToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        user.token = token.toString();
        return user.token;
    }

    User createUser(String phone) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.phone = phone;
        user.name = "用户" + phone.substring(phone.length() - 4);
        user.avatar = defaultAvatar;
        users.put(user.uid, user);
        return user;
    }

    /** Binds the inviter's code: the user becomes a member with an invite code of their own. */
    void bindInviter(User user, User inviter) {
        user.inviterUid = inviter.uid;
        user.identity = Math.max(user.identity, 11);
        if (user.code.isEmpty()) {
            user.code = newInviteCode(user);
        }
    }

    private String newInviteCode(User user) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
            if (userByInviteCode(code.toString()) == null) {
                return code.toString();
            }
        }
    }

    String sendCaptcha(String phone) {
        String code = String.format("%04d", random.nextInt(10_000));
        captchas.put(phone, new Captcha(code, LocalDateTime.now().plusMinutes(5)));
        sentCaptchas.put(phone, code);
        return code;
    }

    /** Checks and uses up the SMS code sent to the phone. */
    boolean useCaptcha(String phone, String code) {
        Captcha captcha = captchas.get(phone);
        if (captcha == null || code == null || !captcha.code.equals(code.trim()) || LocalDateTime.now().isAfter(captcha.expires)) {
            return false;
        }
        captchas.remove(phone);
        return true;
    }

    void cancel(User user) {
        users.remove(user.uid);
        user.token = null;
    }

    String roleLevelImg(User user) {
        return user.identity > 20 ? roleLeaderImg : user.identity >= 11 ? roleMemberImg : "";
    }

    // ---------------------------------------------------------------- goods and resources

    Goods goodsBySign(String sign) {
        for (Goods g : goods) {
            if (g.sign.equals(sign)) {
                return g;
            }
        }
        return null;
    }

    Resource resource(int id) {
        for (Resource r : banners) {
            if (r.id == id) {
                return r;
            }
        }
        for (Resource r : jingang) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category c : categories) {
            if (c.id == id && "category".equals(c.type)) {
                return c;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- orders and income

    /** The viewer's income from the order: all of it as owner, a share as the owner's inviter, else 0. */
    long income(User viewer, Order order) {
        if (order.ownerUid.equals(viewer.uid)) {
            return order.commissionCents;
        }
        User owner = users.get(order.ownerUid);
        if (owner != null && viewer.uid.equals(owner.inviterUid)) {
            return percent(order.commissionCents, FANS_SHARE_PERCENT);
        }
        return 0;
    }

    boolean isFansOrder(User viewer, Order order) {
        User owner = users.get(order.ownerUid);
        return owner != null && viewer.uid.equals(owner.inviterUid);
    }

    /** The profit index ("收益中心") of a user, worked out from the orders that earn the user money. */
    Map<String, Long> profit(User user, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        YearMonth month = YearMonth.from(now);
        long todayEstimate = 0, monthEstimate = 0, todayAccount = 0, totalAccount = 0;
        for (Order order : orders) {
            long income = income(user, order);
            if (income == 0 || order.status > 3) {
                continue;
            }
            if (order.created.toLocalDate().equals(today)) {
                todayEstimate += income;
            }
            if (YearMonth.from(order.created).equals(month)) {
                monthEstimate += income;
            }
            if (order.status == 3) {
                totalAccount += income;
                if (order.settled != null && order.settled.toLocalDate().equals(today)) {
                    todayAccount += income;
                }
            }
        }
        Map<String, Long> profit = new LinkedHashMap<>();
        profit.put("balance", Math.max(0, totalAccount - user.withdrawnCents));
        profit.put("monthEstimate", monthEstimate);
        profit.put("todayAccount", todayAccount);
        profit.put("todayEstimate", todayEstimate);
        profit.put("totalAccount", totalAccount);
        return profit;
    }

    // ---------------------------------------------------------------- helpers

    static long percent(long cents, int percent) {
        return BigDecimal.valueOf(cents).multiply(BigDecimal.valueOf(percent))
                .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
    }

    /** Cents as money text with two decimals, e.g. 1290 -> "12.90". */
    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static double moneyValue(long cents) {
        return cents / 100.0;
    }

    // ---------------------------------------------------------------- seed

    private void seed(LocalDateTime now) {
        seedCategories();
        seedResources();
        seedGoods();
        seedUsers();
        seedOrders(now);
    }

    private void seedCategories() {
        category(0, "百亿补贴", "subsidy", 0, true);
        category(0, "热卖推荐", "hotRmd", 0, false);
        category(1, "食品", "category", 6398, false);
        category(2, "女装", "category", 14, false);
        category(3, "数码", "category", 18482, false);
        category(4, "美妆", "category", 16, false);
        category(5, "家居", "category", 15, false);
    }

    private void category(int id, String title, String type, int realCid, boolean withIcon) {
        Category c = new Category();
        c.id = id;
        c.title = title;
        c.type = type;
        c.realCid = realCid;
        if (withIcon) {
            c.icon = media.image("tab-" + type, 120, 40);
            c.iconOn = media.image("tab-" + type + "-on", 120, 40);
        }
        categories.add(c);
    }

    private void seedResources() {
        banners.add(resource(101, "百亿补贴 天天低价", "大牌正品 官方补贴", "route", subsidyLink(), 0, 0, 690, 280));
        banners.add(resource(102, "数码好物 限时直降", "蓝牙耳机 补贴立减", "route",
                "exampleapp://goods/goodsDetail?goodsSign=E09Fa1nXg", 0, 0, 690, 280));
        banners.add(resource(103, "新人礼金 首单立减", "授权拼多多后领取", "pdd", null, 1, 1, 690, 280));
        jingang.add(resource(201, "百亿补贴", "官方补贴", "route", subsidyLink(), 0, 0, 96, 96));
        jingang.add(resource(202, "限时秒杀", "整点开抢", "h5", null, 0, 0, 96, 96));
        jingang.add(resource(203, "品牌特卖", "大牌折扣", "h5", null, 0, 0, 96, 96));
        jingang.add(resource(204, "9.9包邮", "全场包邮", "route", "exampleapp://home/search", 0, 0, 96, 96));
        jingang.add(resource(205, "新人专享", "新人礼金", "pdd", null, 1, 1, 96, 96));
        jingang.add(resource(206, "领券中心", "天天领券", "h5", null, 0, 0, 96, 96));
        jingang.add(resource(207, "热销榜单", "实时热销", "h5", null, 0, 0, 96, 96));
        jingang.add(resource(208, "邀请好友", "邀请赚收益", "h5", base + "h5/invite", 1, 0, 96, 96));
    }

    /** The app link of the PDD subsidy screen, showing the subsidy page. */
    private String subsidyLink() {
        return "exampleapp://common/subsidies/index?url=" + URLEncoder.encode(base + "h5/subsidy", StandardCharsets.UTF_8);
    }

    private Resource resource(int id, String title, String subTitle, String linkType, String linkUrl,
                              int isLogin, int pddOauth, int w, int h) {
        Resource r = new Resource();
        r.id = id;
        r.title = title;
        r.subTitle = subTitle;
        r.linkType = linkType;
        r.linkUrl = linkUrl != null ? linkUrl : base + "h5/resource/" + id;
        r.isLogin = isLogin;
        r.pddOauth = pddOauth;
        r.w = w;
        r.h = h;
        r.image = media.image((id < 200 ? "banner-" : "icon-") + id, w, h);
        return r;
    }

    private static final String[] BUYERS = {"张**", "李**", "王**", "赵**", "刘**", "陈**", "杨**", "黄**"};

    private void seedGoods() {
        // sign, name, shop, category, price, coupon, coupon left, rate %, sales, subsidy, gift, flags
        // (S: PDD subsidy pre-sale, O: PDD optimisation)
        Object[][] rows = {
                {"E01Tq7mZp", "三只松鼠每日坚果750g/30包", "三只松鼠旗舰店", 1, 12900, 3000, 3200, 20, 152000L, 0, 500, ""},
                {"E02Lk3vRa", "良品铺子肉松饼1kg整箱", "良品铺子官方店", 1, 3990, 1000, 5400, 15, 86000L, 0, 0, ""},
                {"E03Hn8cWs", "农夫山泉饮用天然水550ml*24瓶", "农夫山泉旗舰店", 1, 2990, 0, 0, 6, 320000L, 500, 0, "S"},
                {"E04Bj5xQd", "云南褚橙5斤装当季新鲜", "褚橙果园直营店", 1, 5990, 500, 1200, 12, 41000L, 0, 0, ""},
                {"E05Pz2gNf", "法式碎花连衣裙女夏季新款", "初语女装旗舰店", 2, 8900, 2000, 800, 25, 23000L, 0, 300, ""},
                {"E06Cw9tKe", "高腰阔腿牛仔裤女显瘦", "森马官方旗舰店", 2, 6900, 1500, 2100, 22, 56000L, 0, 0, ""},
                {"E07Mr4yUh", "纯棉短袖T恤女宽松百搭", "南极人服饰店", 2, 2990, 500, 9000, 30, 180000L, 0, 0, "O"},
                {"E08Vd6sJb", "针织开衫外套女春秋款", "韩都衣舍旗舰店", 2, 9900, 0, 0, 18, 9800L, 0, 0, ""},
                {"E09Fa1nXg", "Redmi Buds 4 真无线蓝牙耳机", "小米官方旗舰店", 3, 19900, 2000, 1500, 5, 74000L, 3000, 0, "S"},
                {"E10Gu7kLc", "20000毫安充电宝双向快充", "倍思数码旗舰店", 3, 8900, 1000, 2600, 10, 130000L, 0, 0, ""},
                {"E11Ys3pDm", "Type-C数据线快充1.5米两条装", "绿联官方旗舰店", 3, 1990, 300, 12000, 35, 410000L, 0, 0, ""},
                {"E12Ke8wTq", "机械键盘青轴87键有线", "达尔优外设店", 3, 15900, 4000, 600, 12, 12000L, 0, 0, "O"},
                {"E13Nb5hVr", "珀莱雅双抗精华液30ml", "珀莱雅官方旗舰店", 4, 26900, 5000, 900, 20, 65000L, 2000, 0, "S"},
                {"E14Jx2fAs", "完美日记哑光口红丝绒雾面", "完美日记旗舰店", 4, 7990, 1000, 4300, 25, 98000L, 0, 200, ""},
                {"E15Qc9uBt", "玻尿酸补水保湿面膜20片", "一叶子官方店", 4, 4990, 1000, 7600, 30, 220000L, 0, 0, ""},
                {"E16Rt4jCw", "氨基酸洗面奶150g温和清洁", "芙丽芳丝旗舰店", 4, 3990, 500, 3300, 20, 150000L, 0, 0, ""},
                {"E17Wm6aEy", "北欧简约落地灯客厅卧室", "欧普照明旗舰店", 5, 13900, 2000, 400, 15, 8700L, 0, 0, ""},
                {"E18Sp1zGx", "加厚珊瑚绒毛毯1.5*2米", "南极人家纺店", 5, 5990, 1000, 2800, 20, 47000L, 800, 0, "S"},
                {"E19Dh7eHz", "304不锈钢保温杯500ml", "富光官方旗舰店", 5, 4990, 1500, 6100, 25, 260000L, 0, 0, ""},
                {"E20Ao3rIv", "大号收纳箱三件套带盖", "禧天龙家居店", 5, 4590, 0, 0, 18, 33000L, 0, 0, "O"},
        };
        int n = 0;
        for (Object[] row : rows) {
            Goods g = new Goods();
            g.sign = (String) row[0];
            g.name = (String) row[1];
            g.shop = (String) row[2];
            g.categoryId = (Integer) row[3];
            g.priceCents = (Integer) row[4];
            g.couponCents = (Integer) row[5];
            g.couponRemain = (Integer) row[6];
            g.rate = (Integer) row[7];
            g.sales = (Long) row[8];
            g.perquisiteCents = (Integer) row[9];
            g.rewardCents = (Integer) row[10];
            String flags = (String) row[11];
            if (flags.contains("S")) {
                g.subsidyPre = true;
                g.subsidyPreTime = "今日20:00开抢";
            }
            if (flags.contains("O")) {
                g.optimization = true;
                g.optimizationTime = "限时优选 剩余2天";
            }
            for (int i = 1; i <= 3; i++) {
                g.images.add(media.image("goods-" + g.sign + "-" + i, 200, 200));
            }
            g.thumb = g.images.get(0);
            for (int i = 1; i <= 4; i++) {
                g.detailImages.add(media.image("goods-" + g.sign + "-detail-" + i, 240, 320));
            }
            for (int i = 0; i < 3; i++) {
                String buyer = BUYERS[(n + i) % BUYERS.length];
                g.buyers.add(new String[]{buyer, media.image("avatar-" + ((n + i) % BUYERS.length + 1), 64, 64)});
            }
            goods.add(g);
            n++;
        }
        material(goodsBySign("E01Tq7mZp"), "【每日坚果】7种坚果果干科学配比，独立小包装，办公室追剧必备！\n券后到手¥99，30包够吃一个月~", 4, false);
        material(goodsBySign("E01Tq7mZp"), "老顾客回购第三次了，包装很新鲜，孩子也爱吃。", 1, false);
        material(goodsBySign("E05Pz2gNf"), "【法式碎花裙】收腰显瘦，雪纺面料透气不闷，夏天出游拍照超好看！", 3, false);
        material(goodsBySign("E09Fa1nXg"), "【Redmi Buds 4】主动降噪，30小时续航，百亿补贴价入手不亏！", 2, true);
        material(goodsBySign("E09Fa1nXg"), "开箱实拍：做工扎实，连接秒连，通话清晰。", 4, false);
        material(goodsBySign("E13Nb5hVr"), "【双抗精华】抗氧抗糖，熬夜党救星，官方补贴立减！", 6, false);
        material(goodsBySign("E19Dh7eHz"), "【保温杯】304不锈钢内胆，12小时保温，上班学生党都合适。", 2, true);
    }

    private void material(Goods g, String content, int imageCount, boolean withVideo) {
        Material m = new Material();
        m.content = content;
        int index = g.materials.size() + 1;
        for (int i = 1; i <= imageCount; i++) {
            m.images.add(media.image("material-" + g.sign + "-" + index + "-" + i, 240, 240));
        }
        if (withVideo) {
            m.video = media.video("material-" + g.sign + "-" + index);
            m.videoCover = media.image("material-" + g.sign + "-" + index + "-cover", 240, 240);
        }
        g.materials.add(m);
    }

    private void seedUsers() {
        User alice = seedUser("爱丽丝", "13800000001", "openid_alice", 21, "ALICE8", null, true);
        alice.withdrawnCents = 2000;
        seedUser("小波", "13800000002", "openid_bob", 11, "BOB666", alice.uid, false);
        seedUser("卡罗", "13800000003", null, 0, "", null, false);
    }

    private User seedUser(String name, String phone, String openId, int identity, String code, String inviterUid,
                          boolean pddAuthorized) {
        User user = createUser(phone);
        user.name = name;
        user.avatar = media.image("avatar-user-" + user.uid, 96, 96);
        user.openId = openId;
        user.identity = identity;
        user.code = code;
        user.inviterUid = inviterUid;
        user.pddAuthorized = pddAuthorized;
        return user;
    }

    private void seedOrders(LocalDateTime now) {
        // owner uid, goods sign, status, buy status, created (hours ago), settled (hours ago, -1 none)
        Object[][] rows = {
                {"100001", "E01Tq7mZp", 1, 1, 2, -1},
                {"100001", "E05Pz2gNf", 1, 1, 5, -1},
                {"100001", "E20Ao3rIv", 1, 2, 1, -1},
                {"100001", "E02Lk3vRa", 1, 1, 26, -1},
                {"100001", "E13Nb5hVr", 2, 1, 72, -1},
                {"100001", "E14Jx2fAs", 2, 2, 150, -1},
                {"100001", "E10Gu7kLc", 3, 1, 480, 1},
                {"100001", "E16Rt4jCw", 3, 1, 360, 48},
                {"100001", "E19Dh7eHz", 3, 1, 600, 144},
                {"100001", "E15Qc9uBt", 3, 2, 960, 720},
                {"100001", "E07Mr4yUh", 4, 1, 48, -1},
                {"100001", "E11Ys3pDm", 5, 1, 96, -1},
                {"100002", "E09Fa1nXg", 1, 1, 3, -1},
                {"100002", "E18Sp1zGx", 2, 1, 50, -1},
                {"100002", "E12Ke8wTq", 3, 1, 430, 70},
                {"100002", "E06Cw9tKe", 4, 1, 120, -1},
                {"100002", "E03Hn8cWs", 5, 1, 140, -1},
                {"100003", "E04Bj5xQd", 1, 2, 1, -1},
                {"100003", "E17Wm6aEy", 3, 2, 530, 96},
                {"100003", "E08Vd6sJb", 4, 2, 200, -1},
                {"100003", "E15Qc9uBt", 5, 2, 160, -1},
        };
        int n = 0;
        for (Object[] row : rows) {
            Order o = new Order();
            o.id = nextOrderId++;
            o.ownerUid = (String) row[0];
            o.goods = goodsBySign((String) row[1]);
            o.status = (Integer) row[2];
            o.buyStatus = (Integer) row[3];
            o.created = now.minusHours((Integer) row[4]).minusMinutes(7L * n % 50);
            int settledHours = (Integer) row[5];
            o.settled = settledHours >= 0 ? now.minusHours(settledHours) : null;
            o.invalid = o.status == 4 ? o.created.plusHours(20) : null;
            o.payCents = o.goods.discountCents();
            o.commissionCents = percent(o.payCents, o.goods.rate);
            if (o.buyStatus == 2) {
                User owner = users.get(o.ownerUid);
                o.buyerName = owner.name;
                o.buyerAvatar = owner.avatar;
            } else {
                o.buyerName = BUYERS[n % BUYERS.length];
                o.buyerAvatar = media.image("avatar-" + (n % BUYERS.length + 1), 64, 64);
            }
            o.orderNo = String.format(Locale.ROOT, "%1$ty%1$tm%1$td-%2$015d", o.created, 583920174L * (n + 3) % 1_000_000_000_000_000L);
            orders.add(o);
            n++;
        }
    }
}
