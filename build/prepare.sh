#!/usr/bin/env bash
# Does the Android steps that Maven has no plugin for, before the compile:
# 1. unpacks the AAR libraries (target/aars, copied there by Maven): their classes go into
#    target/classes, so the compile and the tests see them (build/jetify.py points those that still
#    name the old support library at AndroidX, build/java6.py makes the WeChat SDK's classes
#    verifiable on the JVM); their res/ go to aapt;
# 2. copies src/main/java and stubs/ as symlinks into target/src-main, less the files listed in
#    build/left-out.txt, and writes the file by which Robolectric finds the resource table.
# 3. aapt (Debian's, API 29) builds the resource table (target/resources.apk) from src/main/res and
#    the libraries' res, and build/gen_r.py writes R.java for the app, for the other packages whose
#    R the code names, and for each library;
set -euo pipefail
base=$(cd "$1" && pwd)
out=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "prepare.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
  exit 1
}

# 1. AAR libraries
lib=$out/aar
mkdir -p "$lib" "$out/classes"
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$lib/$name
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    python3 "$base/build/jetify.py" "$jar"
    case $name in wechat-sdk-android-*) python3 "$base/build/java6.py" "$jar";; esac
    unzip -q -o "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ]; then
    python3 "$base/build/fix_res.py" "$dir/res"
  fi
  touch "$dir/.done"
done

# 2. Sources
rm -rf "$out/src-main" && mkdir -p "$out/src-main"
cp -rs "$base/src/main/java/." "$out/src-main/"
[ -d "$base/stubs" ] && cp -rs "$base/stubs/." "$out/src-main/"
{ grep -vE '^\s*(#|$)' "$base/build/left-out.txt" || true; } | while read -r f; do rm -f "$out/src-main/$f"; done
mkdir -p "$out/classes/com/android/tools"
echo "android_resource_apk=$out/resources.apk" > "$out/classes/com/android/tools/test_config.properties"

# 3. Resources and R
# aapt v1 puts attr first, as type 1, where the code's anim numbers have anim: the anims are pinned
# to type 2 here, and swap_types.py swaps the two types in the finished table.
mkdir -p "$out/r" "$out/tmp"
rm -rf "$out/res" && cp -r "$base/src/main/res" "$out/res"
sed -i -E 's#(type="anim" name="[^"]+" id="0x7f)01#\102#' "$out/res/values/public.xml"
resdirs=(-S "$out/res")
for dir in "$lib"/*/; do
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" \
  -I "$framework" -m -J "$out/r" --output-text-symbols "$out/r" -F "$out/resources.apk"
python3 "$base/build/swap_types.py" "$out/resources.apk" "$out/r/R.txt"
python3 "$base/build/gen_r.py" "$out/r/R.txt" "$out/src-main" "$base/src/main/AndroidManifest.xml" "$base/build/r-packages.txt" "$lib"

