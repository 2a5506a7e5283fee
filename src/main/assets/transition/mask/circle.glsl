precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 p = (texCoord - 0.5) * vec2(resolution.x / max(resolution.y, 1.0), 1.0);
    float radius = progress * 0.75 * max(resolution.x / max(resolution.y, 1.0), 1.0) * 1.2;
    gl_FragColor = mix(a, b, step(length(p), radius));
}
