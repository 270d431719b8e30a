#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (maven-antrun-plugin), after
# maven-dependency-plugin:copy-dependencies has copied every AAR to target/aars/{main,test}/*.aar.
#   0. unzips each AAR into target/aars/{main,test}/<name>/
#   1. puts each AAR's classes.jar (and libs/*.jar) on the class path:
#        main AARs -> target/classes, test-only AARs -> target/test-classes
#   2. compiles the app's res/ plus every main AAR's res/ with aapt (v1) into a resource APK
#      (target/app-resources.ap_) that Robolectric's binary resource mode loads
#   3. generates R.java for the app package and for every AAR package (same ids).
# aapt v1 (Debian's, Android 10) predates aapt2-era resource syntax: the app's res/ is staged
# (navigation -> xml, forward @id refs) and each AAR's res/ is rewritten by SanitizeRes.java.
# The app's R holds the whole table; the project's own library packages (bases, commonviews) get the
# same table through --extra-packages, each AAR package gets its own R from its R.txt (GenLibraryR).
# Usage: android-resources.sh <basedir> <framework -I apk>
set -euo pipefail
BASE=$1
FRAMEWORK=$2
OWN_PACKAGES=com.evlera.android.bases:com.evlera.commonviews
T="$BASE/target"
MAIN_AARS="$T/aars/main"
TEST_AARS="$T/aars/test"
GEN="$T/generated-sources/r"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res (see README.md)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework resources for aapt -I not found: $FRAMEWORK" >&2; exit 1; }

rm -rf "$GEN" "$T/r-symbols"
mkdir -p "$GEN" "$T/classes" "$T/test-classes" "$T/r-symbols"

extract_classes() { # <unpacked aar dir> <dest>
  local d=$1 dest=$2 j
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest"; fi
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  fi
  return 0
}

unpack_aars() { # <dir with *.aar>
  local a
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    rm -rf "${a%.aar}"
    unzip -qo "$a" -d "${a%.aar}"
  done
}
unpack_aars "$MAIN_AARS"
[ -d "$TEST_AARS" ] && unpack_aars "$TEST_AARS"

# aapt v1 does not know the res/navigation directory type ("invalid resource directory name").
# Stage the app's res/ with navigation*/ moved to xml*/ and @navigation/ references rewritten
# to @xml/; after aapt, R.navigation.* (= R.xml.*) is added back to the app's R.java.
STAGED="$T/res-staged"
rm -rf "$STAGED"
cp -r "$BASE/src/main/res" "$STAGED"
NAV_NAMES=()
for nd in "$STAGED"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$STAGED/xml${nd##*/navigation}"
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$xd/${f##*/}" ] && { echo "res/${nd##*/}/${f##*/} clashes with an xml resource" >&2; exit 1; }
    mv "$f" "$xd/"
    NAV_NAMES+=("$(basename "$f" .xml)")
  done
  rmdir "$nd"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  { grep -rl --include='*.xml' '@navigation/' "$STAGED" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# aapt v1 rejects forward references "@id/x" (aapt2 accepts them): make them "@+id/x"
java "$BASE/build-support/SanitizeRes.java" --fix-ids "$STAGED"

S_ARGS=(-S "$STAGED")
PKGS=()
LIB_RTXT=()
SANITIZE=()
for d in "$MAIN_AARS"/*/; do
  d=${d%/}
  extract_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$d/res-aapt"
    SANITIZE+=("$d/res" "$d/res-aapt")
    S_ARGS+=(-S "$d/res-aapt")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PKGS+=("$pkg")
    LIB_RTXT+=("$pkg=$d/R.txt")
  fi
done
if [ -d "$TEST_AARS" ]; then
  for d in "$TEST_AARS"/*/; do
    d=${d%/}
    [ -d "$MAIN_AARS/$(basename "$d")" ] || extract_classes "$d" "$T/test-classes"
  done
fi

# aapt2-only syntax in AAR values (<id>, <macro>, duplicate styleable attrs) -> aapt v1 syntax
[ ${#SANITIZE[@]} -gt 0 ] && java "$BASE/build-support/SanitizeRes.java" "${SANITIZE[@]}"


aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -m -J "$GEN" --extra-packages "$OWN_PACKAGES" \
  --output-text-symbols "$T/r-symbols" \
  -F "$T/app-resources.ap_"

APP_PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  # R.navigation.<name> = R.xml.<name>
  APP_R="$GEN/${APP_PKG//.//}/R.java"
  {
    echo "    public static final class navigation {"
    for n in "${NAV_NAMES[@]}"; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"
  } > "$T/r-navigation.txt"
  # insert before the final closing brace of the R class
  sed -i '$d' "$APP_R"
  cat "$T/r-navigation.txt" >> "$APP_R"
  echo "}" >> "$APP_R"
fi

if [ ${#LIB_RTXT[@]} -gt 0 ]; then
  # One R per library package holding only the symbols listed in that AAR's R.txt,
  # with the ids aapt just assigned (what AGP does).
  java "$BASE/build-support/GenLibraryR.java" "$T/r-symbols/R.txt" "$GEN" "${LIB_RTXT[@]}"
fi
echo "android-resources: $(( ${#S_ARGS[@]} / 2 )) res dirs (app + AARs), ${#PKGS[@]} library R packages"
