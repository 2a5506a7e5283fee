precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    float shift = progress * 0.5;
    vec2 q = texCoord.x < 0.5 ? vec2(texCoord.x + shift, texCoord.y) : vec2(texCoord.x - shift, texCoord.y);
    bool inside = texCoord.x < 0.5 ? q.x < 0.5 : q.x > 0.5;
    gl_FragColor = inside ? texture2D(from, q) : b;
}
