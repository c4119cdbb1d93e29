#!/bin/bash
# Build step run by Maven in generate-sources: explodes the AARs that Maven resolved,
# puts their classes on the class path, and runs Debian's aapt over the app's res and
# theirs to make R (for the app and every library package) and the resource APK that
# Robolectric reads.
# Env: BASEDIR TARGET APP_PACKAGE AAPT FRAMEWORK_RES
set -euo pipefail
cd "$BASEDIR"
aar_dir="$TARGET/aar"
mkdir -p "$aar_dir" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/aapt"

explode() { # aar -> folder
  local aar="$1" name dir
  name="$(basename "$aar" .aar)-$(printf '%s' "$aar" | cksum | cut -d' ' -f1)"
  dir="$aar_dir/$name"
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know <id name=".."/>, android: attrs with a format, or @id before @+id
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.stamp"
  fi
  echo "$dir"
}

unpack_classes() { # folder dest
  local dir="$1" dest="$2" j
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [ ! -f "$dest/.unpacked-$(basename "$dir")-$(basename "$j")" ]; then
      unzip -q -o "$j" -d "$dest"
      touch "$dest/.unpacked-$(basename "$dir")-$(basename "$j")"
    fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

runtime=$(tr ':' '\n' < "$TARGET/aar-runtime.txt" | grep -v '^$' || true)
alltest=$(tr ':' '\n' < "$TARGET/aar-test.txt" | grep -v '^$' || true)

res_args=(-S src/main/res)
packages=()
for aar in $runtime; do
  dir=$(explode "$aar")
  unpack_classes "$dir" "$TARGET/classes"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $alltest; do
  grep -qxF "$aar" <<<"$runtime" && continue
  dir=$(explode "$aar")
  unpack_classes "$dir" "$TARGET/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd: -)
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$TARGET/generated-sources/aapt" \
  ${extra:+--extra-packages "$extra"} \
  -F "$TARGET/resources.ap_"

# The custom attributes get the ids that app.core.AttrIds reads them by.
python3 pin-attr-ids.py src/main/attr-ids.xml "$TARGET/generated-sources/aapt/${APP_PACKAGE//.//}/R.java" "$TARGET/resources.ap_"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
