#!/usr/bin/env bash
# Prepares Android inputs for a Maven build without Gradle / Android SDK:
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath)
#  2. extracts their classes.jar + libs/*.jar into target/classes (main AARs) or
#     target/test-aar-classes (test-only AARs), so kotlinc, javac and surefire see them
#  3. links the app's res/ with all AAR res/ using Debian's aapt (v1, API 29 framework-res):
#     writes R.java for the app package and every library package that has resources,
#     and a binary resource apk for Robolectric
#  4. writes com/android/tools/test_config.properties for Robolectric
#  5. copies src/main/java minus the files listed in build-support/excluded-sources.txt
#     into target/filtered-src (the only source root kotlinc and javac see)
#  6. gives the packages in <extraPackages> (colon-separated) a full copy of the app's R; library R
#     classes committed under src/main/java are not generated again
# usage: android-prep.sh <basedir> <buildDir> <appPackage> [extraPackages]
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2; APP_PKG=$3; APP_EXTRA_PKGS=${4:-}
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

UNP=$OUT/aar-unpacked; RGEN=$OUT/generated-sources/r; FILTERED=$OUT/filtered-src
rm -rf "$UNP" "$RGEN" "$FILTERED" "$OUT/test-aar-classes"
mkdir -p "$UNP" "$RGEN" "$OUT/classes" "$OUT/test-aar-classes" "$OUT/test-classes/com/android/tools" "$FILTERED"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN_AARS < <(read_list "$OUT/aars-main.txt")
mapfile -t ALL_AARS < <(read_list "$OUT/aars-test.txt")

RES_ARGS=(); RES_DIRS=(); ASSET_ARGS=(); PKGS=()
# unzip is much faster than the JDK's jar tool (one JVM start per call); jar is the fallback
if command -v unzip >/dev/null; then
  unz() { mkdir -p "$2"; unzip -q -o "$1" -d "$2"; }; lst() { unzip -Z1 "$1"; }
else
  unz() { mkdir -p "$2"; (cd "$2" && jar xf "$1"); }; lst() { jar tf "$1"; }
fi
unpack() { unz "$1" "$2"; } # aar dir
# aapt 2 syntax that aapt 1 rejects, rewritten in the unpacked copies (meaning unchanged):
#  <id name="x"/>                              -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="dimension" name="android:x"/> -> <attr name="android:x"/>    ("Attribute "android:x" has already been defined")
#  <dimen name="x">30%</dimen>                 -> <item name="x" type="dimen" format="fraction">30%</item> ("Fraction types not allowed")
#  <macro name="m">v</macro> + @macro/m        -> v inlined                   ("Found tag macro where item is expected")
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # <macro name="m">?attr/x</macro> (aapt 2 only, material >= 1.9): inline every @macro/m, drop the definitions
  local macros; macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1" || true)
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" | awk '{ match($0, /name="[^"]+"/); n=substr($0, RSTART+6, RLENGTH-7)
        v=$0; sub(/^<macro name="[^"]+">/, "", v); sub(/<\/macro>$/, "", v)
        print "s#@macro/" n "([^A-Za-z0-9_]|$)#" v "\\1#g" }' > "$1/../macros.sed"
    { grep -rl '@macro/' "$1" || true; } | xargs -r sed -i -E -f "$1/../macros.sed"
    { grep -rl '<macro ' "$1" || true; } | xargs -r sed -i -E '/<macro name=/d'
  fi
  return 0
}
# Optional filtering for AARs newer than what aapt 1 / API 29 can link (off by default):
#  AAR_MAX_API=29       drop AAR res dirs qualified -vNN with NN > 29 (values-v31 uses @android:color/system_*)
#  AAR_STRIP_ATTRS=lStar  drop android:lStar (API 31) from styleables and XML attributes
filter_res() {
  local r=$1
  if [ -n "${AAR_MAX_API:-}" ]; then
    for q in "$r"/*-v[0-9]*; do
      [ -d "$q" ] || continue
      v=$(basename "$q" | grep -oE -- '-v[0-9]+$' | tr -dc 0-9)
      if [ -n "$v" ] && [ "$v" -gt "$AAR_MAX_API" ]; then rm -rf "$q"; fi
    done
  fi
  for a in ${AAR_STRIP_ATTRS:-}; do
    { grep -rl "android:$a" "$r" --include='*.xml' || true; } | xargs -r sed -i -E \
      -e "s#<attr name=\"android:$a\"[[:space:]]*/>##g" -e "s#[[:space:]]android:$a=\"[^\"]*\"##g" \
      -e "s#<item name=\"android:$a\">[^<]*</item>##g"
  done
  return 0
}
declare -A IS_MAIN=()
# AAR classes go into target/classes (on every class path Maven builds); remove what the previous run put
# there first, or classes of an older AAR version stay and shadow the new ones (seen: NoSuchFieldError)
LIST=$OUT/aar-classes.list
if [ -f "$LIST" ]; then (cd "$OUT/classes" && xargs -r -d '\n' rm -f < "$LIST"); fi
: > "$LIST"
extract_jar() { unz "$1" "$OUT/classes"; lst "$1" | grep -v '/$' >> "$LIST" || true; }
for aar in "${MAIN_AARS[@]}"; do
  IS_MAIN[$aar]=1
  d=$UNP/$(basename "$aar" .aar); unpack "$aar" "$d"
  if [ -f "$d/classes.jar" ]; then extract_jar "$d/classes.jar"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then extract_jar "$j"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fix_res "$d/res"; filter_res "$d/res"; RES_ARGS+=(-S "$d/res"); RES_DIRS+=("$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
done
rm -rf "$OUT/classes/META-INF/MANIFEST.MF"
# test-only AARs (androidx.test:monitor, espresso-idling-resource ...): classes only
for aar in "${ALL_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  d=$UNP/test-$(basename "$aar" .aar); unpack "$aar" "$d"
  if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" "$OUT/test-aar-classes"; fi
done

# aapt 1 knows no res/navigation type: stage the app's res with navigation/*.xml moved to xml/
# and @navigation/ rewritten to @xml/; R.navigation is added back to the app's R.java below
STAGED=$OUT/res-staged; rm -rf "$STAGED"; cp -r "$BASE/src/main/res" "$STAGED"
NAV_NAMES=()
if [ -d "$STAGED/navigation" ]; then
  mkdir -p "$STAGED/xml"
  for f in "$STAGED"/navigation/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$STAGED/xml/$n.xml" ] && { echo "res/navigation/$n.xml clashes with res/xml/$n.xml" >&2; exit 1; }
    mv "$f" "$STAGED/xml/"; NAV_NAMES+=("$n")
  done
  rmdir "$STAGED/navigation"
  { grep -rl '@navigation/' "$STAGED" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# aapt 1 wants an id declared before a reference like @id/x that comes before its @+id/x
# (aapt 2 does not): declare every id used anywhere in a synthetic res dir given last (lowest priority)
IDS=$OUT/res-ids; rm -rf "$IDS"; mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' --include='*.xml' "$STAGED" "${RES_DIRS[@]}" \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
APP_ASSETS=(); [ -d "$BASE/src/main/assets" ] && APP_ASSETS=(-A "$BASE/src/main/assets")
# -S: the first one given wins (app res first, then AARs in Maven's classpath order, synthetic ids last)
# R_MODE=txt (default): aapt writes the app's R.java + R.txt; each library's R.java is then made from the
#   names in its own R.txt with the final ids from the app's R.txt (small, like AGP's).
# R_MODE=full: aapt --extra-packages writes a full copy of the app's R.java into every library package.
R_MODE=${R_MODE:-txt}
EXTRA_ARGS=(); [ "$R_MODE" = full ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
[ "$R_MODE" != full ] && [ -n "$APP_EXTRA_PKGS" ] && EXTRA_ARGS=(--extra-packages "$APP_EXTRA_PKGS")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$STAGED" "${RES_ARGS[@]}" -S "$IDS" \
  "${APP_ASSETS[@]}" "${ASSET_ARGS[@]}" \
  "${EXTRA_ARGS[@]}" \
  -J "$RGEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" ${AAPT_EXTRA_ARGS:-}

if [ "$R_MODE" = txt ]; then
  for d in "$UNP"/*/; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -z "$pkg" ] || [ "$pkg" = "$APP_PKG" ] && continue
    dir=$RGEN/${pkg//.//}
    [ -f "$BASE/src/main/java/${pkg//.//}/R.java" ] && continue   # committed R class: keep it, no second copy
    mkdir -p "$dir"
    [ -f "$dir/R.java" ] && continue   # two AARs with one package: first one wins (R.txt lists its deps' names too)
    awk -v pkg="$pkg" '
      FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k]=v; next }
      { k=$2" "$3; v=(k in val) ? val[k] : ""
        # a styleable index for a stripped android: attr (AAR_STRIP_ATTRS) points at its app-namespace twin if any
        if (v == "" && $2 == "styleable" && $3 ~ /_android_/) { k2=$2" "$3; sub(/_android_/, "_", k2); if (k2 in val) v=val[k2] }
        if (v == "" || seen[k]++) next
        t[$2]=t[$2] "        public static final " $1 " " $3 " = " v ";\n" }
      END { print "package " pkg ";\n\npublic final class R {\n    private R() {}"
            for (ty in t) printf "    public static final class %s {\n        private %s() {}\n%s    }\n", ty, ty, t[ty]
            print "}" }' "$OUT/R.txt" "$d/R.txt" > "$dir/R.java"
  done
fi

if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  RJ=$RGEN/${APP_PKG//.//}/R.java
  NAVCLS=$(awk -v names=" ${NAV_NAMES[*]} " '
    /public static final class xml \{/ {inxml=1; next}
    inxml && /^    \}/ {inxml=0}
    inxml && match($0, /int [A-Za-z0-9_]+=/) { n=substr($0, RSTART+4, RLENGTH-5); if (index(names, " " n " ")) print }
  ' "$RJ")
  { sed '$d' "$RJ"; printf '    public static final class navigation {\n%s\n    }\n}\n' "$NAVCLS"; } > "$RJ.tmp" && mv "$RJ.tmp" "$RJ"
fi

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
PROPS

# filtered copy of the sources
EXCL=$BASE/build-support/excluded-sources.txt
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | sort > "$OUT/all-sources.txt"
if [ -f "$EXCL" ]; then grep -v '^\s*#' "$EXCL" | sed 's/\s*$//' | grep -v '^$' | sort -u > "$OUT/excluded.txt" || true; else : > "$OUT/excluded.txt"; fi
comm -23 "$OUT/all-sources.txt" "$OUT/excluded.txt" > "$OUT/included-sources.txt"
if [ -s "$OUT/included-sources.txt" ]; then
  (cd "$BASE/src/main/java" && tar -cf - -T "$OUT/included-sources.txt") | (cd "$FILTERED" && tar -xf -)
fi
echo "android-prep: $(wc -l < "$OUT/included-sources.txt") sources, $(wc -l < "$OUT/excluded.txt") excluded, ${#MAIN_AARS[@]} AARs, R for $APP_PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library packages"
