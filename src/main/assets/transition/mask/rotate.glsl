precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    float angle = progress * 6.2831853;
    float scale = max(1.0 - progress, 0.0001);
    vec2 p = texCoord - 0.5;
    p = mat2(cos(angle), sin(angle), -sin(angle), cos(angle)) * p / scale + 0.5;
    bool inside = p.x >= 0.0 && p.x <= 1.0 && p.y >= 0.0 && p.y <= 1.0;
    gl_FragColor = inside ? texture2D(from, p) : b;
}
