precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 p = (texCoord - vec2(0.5, 0.45)) / max(progress * 1.6, 0.0001);
    float x = p.x;
    float y = p.y - sqrt(abs(p.x)) * 0.6;
    gl_FragColor = mix(a, b, step(x * x + y * y, 0.09));
}
