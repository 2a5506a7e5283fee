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
    float edge = length(p) + 0.05 * sin(atan(p.y, p.x) * 8.0 + progress * 10.0);
    float front = progress * 0.9;
    float t = smoothstep(front - 0.05, front, edge);
    vec4 burn = vec4(1.0, 0.5, 0.1, 1.0);
    vec4 image = mix(b, a, t);
    gl_FragColor = mix(image, burn, (1.0 - abs(t - 0.5) * 2.0) * 0.8);
}
