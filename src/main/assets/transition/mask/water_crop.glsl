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
    float d = length(p);
    vec2 offset = p / max(d, 0.0001) * sin(d * 40.0 - progress * 20.0) * 0.02 * (1.0 - progress);
    vec4 rippled = texture2D(from, texCoord + offset);
    gl_FragColor = mix(rippled, b, smoothstep(d - 0.1, d, progress * 0.8));
}
