#!/usr/bin/env bash
# Copies the first-commit sources that are in the build (src/main/java less the list file) to target/build-src,
# unpacks the AARs that Maven copied to target/aars, puts their classes on target/classes, and runs Debian's aapt
# to make R (for the app, com.edu.cas, com.edu.pushlib and each library package) and the resources APK that
# Robolectric reads.
set -euo pipefail
target=$1
list=$2
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
src=$base/src/main/java
rm -rf "$target/build-src"; mkdir -p "$target/build-src"
(cd "$src" && find . -type f | sed 's|^\./||' | { grep -vxF -f <(grep -v '^[[:space:]]*$' "$list") || true; } \
  | xargs -r -d '\n' cp -p --parents -t "$target/build-src")
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-config/com/android/tools"
res_args=()
packages=(com.edu.cas com.edu.pushlib)
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qqo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$target/classes"
      unzip -Z1 "$jar" | grep '\.class$' >> "$dir/.classes" || true
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 can't read some newer resource syntax
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.stamp"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$target/aars/$(basename "$aar")" ] && continue
  dir=$target/test-aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir" "$target/test-classes"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$target/test-classes"
    touch "$dir/.stamp"
  fi
done
# classes compiled in an earlier build from sources that are no longer in it would hide a missing class: keep
# only the libraries' classes in target/classes before the compilers run
cat "$target"/aar/*/.classes 2>/dev/null | sort -u > "$target/aar-classes.txt"
(cd "$target/classes" && find . -name '*.class' | sed 's|^\./||' | sort | comm -23 - "$target/aar-classes.txt" \
  | xargs -r -d '\n' rm -f)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-config/com/android/tools/test_config.properties"
