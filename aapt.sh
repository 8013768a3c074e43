#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): puts the classes of each aar on the classpath and lets
# Debian's aapt make R.java and target/resources.ap_ from the app's and the aars' resources.
set -euo pipefail
cd "$(dirname "$0")/target"
LIB_RES=() PACKAGES=()
for scope in main test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p $out
  for aar in aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=aar/x/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d $out; fi
    done
    if [ $scope = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      LIB_RES+=(-S "$dir/res")
      PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${LIB_RES[@]}" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -J generated-sources/r -F resources.ap_
