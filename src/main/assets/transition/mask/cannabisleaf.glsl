precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 p = (texCoord - vec2(0.5, 0.4)) / max(progress, 0.0001) * 0.25;
    float o = atan(p.y, p.x);
    float r = (1.0 + sin(o)) * (1.0 + 0.9 * cos(8.0 * o)) * (1.0 + 0.1 * cos(24.0 * o)) * (0.9 + 0.05 * cos(200.0 * o));
    gl_FragColor = mix(a, b, step(length(p) * 10.0, r));
}
