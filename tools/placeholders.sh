#!/bin/sh
# Writes the placeholder art into src/main/res/drawable: one solid colour each, and a single word on
# the image-only buttons. Chart cells and letter tiles carry their letter, read from
# res/values/arrays_hangul.xml. Names that share a look are aliases in res/values (drawables_*.xml).
# Needs ImageMagick's convert and, for the letters, the NanumGothic font (Debian's fonts-nanum).
# Run from the project's root: sh tools/placeholders.sh
set -e
cd src/main/res/drawable

# solid NAME WIDTH HEIGHT COLOUR
solid() {
    convert -size "$2x$3" "xc:$4" -strip "$1.png"
}

# word NAME WIDTH HEIGHT COLOUR TEXT-COLOUR WORD
word() {
    convert -size "$2x$3" "xc:$4" -fill "$5" -font DejaVu-Sans -pointsize 11 -gravity center \
        -annotate +0+0 "$6" -strip "$1.png"
}

# items ARRAY: the items of a string-array in res/values/arrays_hangul.xml, one a line
items() {
    sed -n "/<string-array name=\"$1\">/,/<\/string-array>/p" ../values/arrays_hangul.xml |
        grep -o '<item>[^<]*</item>' | sed 's/<[^>]*>//g'
}

# letter NAME COLOUR LETTER: a chart cell or letter tile, its letter in black, in a few palette colours
letter() {
    convert -size 32x32 "xc:$2" -fill black -font NanumGothic -pointsize 16 -gravity center \
        -annotate +0+0 "$3" -colors 8 -strip "PNG8:$1.png"
}

# tiles ARRAY PREFIX COLOUR: tile k shows letter_names[n], n the number in ARRAY[k]; fillers stay aliases
tiles() {
    k=0
    items "$1" | while read -r title; do
        n=${title#"$2"}
        [ "$n" = none555 ] || letter "$2$k" "$3" "$(items letter_names | sed -n "$((n + 1))p")"
        k=$((k + 1))
    done
}

# letter charts: normal, selected and big differ, and so do the two charts
p=0
items letter_names | head -n 220 | while read -r l; do
    letter "korean$p" '#dddddd' "$l"
    letter "korean${p}select" '#ffbb00' "$l"
    p=$((p + 1))
done
i=0
items korean_letter | while read -r l; do
    letter "korean${i}two" '#c8e6c9' "$l"
    letter "korean${i}twoselect" '#ff6f00' "$l"
    i=$((i + 1))
done
solid hangul_big 64 64 '#4488ff'
solid hangul_two_big 64 64 '#283593'
# home tiles, letter detail pictures and video covers, about pages
tiles hangul_vowels_titles vowel '#f8bbd0'
tiles hangul_consonants_titles consonant '#b2ebf2'
solid hangul_vowel 32 32 '#f8bbd0'
solid hangul_consonant 32 32 '#b2ebf2'
solid letter_detail_picture 64 64 '#7e57c2'
solid letter_origin_picture 64 64 '#8d6e63'
solid letter_pronunciation_cover 64 36 '#26a69a'
solid letter_strokes_cover 64 36 '#ef5350'
solid about_hangul_picture 64 64 '#5c6bc0'
solid s_h_arrow_new_down 16 16 '#ffbb00'
solid s_h_arrow_new_right 16 16 '#bdbdbd'
# section headers and list icons
solid ic_expand_more_black_24px 24 8 '#212121'
solid ic_expand_less_black_24px 8 24 '#212121'
solid phrase_icon 48 48 '#2e7d32'
solid video_icon 48 48 '#1565c0'
solid video_icon_gray 48 48 '#9e9e9e'
solid practice_icon 48 48 '#43a047'
solid practice_icon_gray 48 48 '#9e9e9e'
solid lesson_icon 48 48 '#4a90d9'
solid lesson_role_a 36 36 '#4a90d9'
solid lesson_role_b 36 36 '#e57373'

# buttons: each action its own colour and word
word pronunciation_play 60 32 '#2e7d32' white Play
word pause 60 32 '#f9a825' black Pause
word pronunciation_stop 60 32 '#b71c1c' white Stop
word pronunciation_really_record 60 32 '#c62828' white Record
word pronunciation_recording 60 32 '#ff1744' white Recording
word pronunciation_listen 60 32 '#1565c0' white Listen
word baseline_play_disabled_white_24 60 32 '#bdbdbd' '#616161' Listen
word ic_order 60 32 '#00838f' white Order
word ic_repeat 60 32 '#6a1b9a' white Repeat
word ic_random 60 32 '#ad1457' white Random
word pron_settings 48 24 '#455a64' white Settings
word pron_back 48 24 '#e0e0e0' black Back
word close 48 24 '#616161' white Close
