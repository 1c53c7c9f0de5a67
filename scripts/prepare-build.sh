#!/usr/bin/env bash
# Does for the Maven build what Maven can't do for an Android app:
#  1. puts each AAR's classes (copied by maven-dependency-plugin into target/aar-files) on the class
#     path, by unpacking the AAR into target/aar and its classes.jar into target/classes;
#  2. copies src/main/java, less the paths listed in build-excluded.txt, to target/src-main, which the
#     compilers read;
#  3. runs aapt over src/main/res and every AAR's res/ (made readable for it by aapt-res.py), which writes R.java for the app and for each
#     library package, and the resource package (resources.ap_) that Robolectric loads, named in
#     com/android/tools/test_config.properties; r-restore.py puts back into R the framework attributes
#     that API 29's framework lacks.
set -euo pipefail
target=$1
framework=$2
android_all=$3
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"

# 1. AAR classes
stamp=$target/aar-classes.stamp
listing=$(ls "$target/aar-files")
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$listing" ]; then
  rm -rf "$target/aar"; mkdir -p "$target/aar"
  aapt dump resources "$framework" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' \
    > "$target/framework-attrs.txt"
  : > "$target/removed-attrs.txt"
  for f in "$target"/aar-files/*.aar; do
    d=$target/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then
      python3 scripts/aapt-res.py "$target/framework-attrs.txt" "$d/res" "$d/res-aapt" "$target/removed-attrs.txt"
    fi
  done
  rm -rf "$target/classes"
  mkdir -p "$target/classes"
  for d in "$target"/aar/*/; do
    for jar in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$target/classes"; fi
    done
  done
  rm -rf "$target/classes/module-info.class" "$target/classes/META-INF/versions"
  (cd "$target/classes" && find . -type f | sort) > "$target/aar-classes.list"
  echo "$listing" > "$stamp"
fi
# Classes compiled by an earlier build go, so that nothing compiles against a file that is now left out.
(cd "$target/classes" && find . -type f | sort | comm -23 - "$target/aar-classes.list" | xargs -r rm -f)

# 2. Sources less build-excluded.txt
src=$target/src-main
rm -rf "$src"
mkdir -p "$src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|' | sort) > "$target/all-sources.txt"
grep -v '^\s*\(#\|$\)' build-excluded.txt | sort -u > "$target/excluded-sources.txt" || true
comm -23 "$target/all-sources.txt" "$target/excluded-sources.txt" | sed 's|^src/main/java/||' \
  | (cd src/main/java && xargs -r cp -p --parents -t "$src")

# 3. Resources
gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
args=()
packages=()
for d in "$target"/aar/*/; do
  if [ -d "$d/res-aapt" ]; then args+=(-S "$d/res-aapt"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
# Library R classes that the code names for the app's own resources, from libraries that are
# stand-ins here (no AAR): aapt writes them from the same table.
packages+=(com.inmobi.ads)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets -0 tflite) # the model is mapped from the package: stored uncompressed
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

python3 scripts/r-restore.py "$target/removed-attrs.txt" "$android_all" "$gen"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ixvelio.app.remove
PROPS
