precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 p = texCoord - 0.5;
    float angle = atan(p.y, p.x);
    float r = cos(5.0 * angle) * 0.5 + 0.5;
    float radius = (r * 0.5 + 0.25) * progress * 2.0;
    gl_FragColor = mix(a, b, step(length(p), radius));
}
