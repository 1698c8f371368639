"""Points the class files of a jar that still name the old Android support library at AndroidX.

Maven Central serves SmartRefreshLayout (io.github.scwang90) and ARouter built against the support
library; an Android build would jetify them. This rewrites, in the constant pools, the names of the
support classes that they use. usage: jetify.py <jar>
"""
import re, struct, sys, zipfile

NAMES = {
    "android/support/annotation/": "androidx/annotation/",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/view/NestedScrollingChild": "androidx/core/view/NestedScrollingChild",
    "android/support/v4/view/NestedScrollingChildHelper": "androidx/core/view/NestedScrollingChildHelper",
    "android/support/v4/view/NestedScrollingParent": "androidx/core/view/NestedScrollingParent",
    "android/support/v4/view/NestedScrollingParentHelper": "androidx/core/view/NestedScrollingParentHelper",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
PATTERN = re.compile("|".join(
    "(?:%s)%s" % (re.escape(old).replace("/", "[/.]"), "" if old.endswith("/") else r"(?![A-Za-z0-9_])")
    for old in NAMES))

def rename(text):
    def replace(match):
        found = match.group(0)
        dots = "." in found
        for old, new in sorted(NAMES.items(), key=lambda item: -len(item[0])):
            if found.replace(".", "/").startswith(old):
                new_name = new + found.replace(".", "/")[len(old):]
                return new_name.replace("/", ".") if dots else new_name
        return found
    return PATTERN.sub(replace, text)

SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def patch_class(data):
    count, = struct.unpack_from(">H", data, 8)
    out, pos, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length, = struct.unpack_from(">H", data, pos + 1)
            text = data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")
            new = rename(text).encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(new)) + new
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            index += 1 if tag in (5, 6) else 0
        index += 1
    return bytes(out + data[pos:])

def main(jar):
    with zipfile.ZipFile(jar) as source:
        entries = [(info, source.read(info)) for info in source.infolist()]
    if not any(b"android/support/" in data for info, data in entries if info.filename.endswith(".class")):
        return
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as target:
        for info, data in entries:
            if info.filename.endswith(".class") and b"android/support/" in data:
                data = patch_class(data)
            target.writestr(info, data)

if __name__ == "__main__":
    main(sys.argv[1])
